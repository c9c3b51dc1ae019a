package config;

public class SdkConfig {

    /**
     * The platform server every request is resolved against; it must end with "/". A setting, not a
     * constant: runs and tests point it at the server on this machine.
     */
    public static String baseUrl = "http://localhost:8080/";

}

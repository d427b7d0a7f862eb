// Stand-in for the Alipay security SDK's shared config reader (not served): a config is a system
// property of that name (the SDK clears it the same way).
package securestore;

public final class ConfigReader {
    private ConfigReader() {
    }

    public static String read(String key) {
        return System.getProperty(key);
    }
}

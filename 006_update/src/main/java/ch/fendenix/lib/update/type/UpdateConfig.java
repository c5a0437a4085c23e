package ch.fendenix.lib.update.type;

/**
 * This class stores the settings of the update server.
 */
public class UpdateConfig {
    private String protocol;
    private String server;
    private int port;
    private String path;

    /**
     * Constructor for UpdateConfig.
     * @param protocol the protocol, e.g. http or https
     * @param server the host name of the update server
     * @param port the port of the update server
     * @param path the path of the version file on the server, starting and ending with "/"
     */
    public UpdateConfig(String protocol, String server, int port, String path) {
        this.protocol = protocol;
        this.server = server;
        this.port = port;
        this.path = path;
    }

    /**
     * Method getProtocol.
     * @return String
     */
    public String getProtocol() {
        return this.protocol;
    }

    /**
     * Method getServer.
     * @return String
     */
    public String getServer() {
        return this.server;
    }

    /**
     * Method getPort.
     * @return int
     */
    public int getPort() {
        return this.port;
    }

    /**
     * Method getPath.
     * @return String
     */
    public String getPath() {
        return this.path;
    }
}

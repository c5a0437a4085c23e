package ch.fendenix.lib.update.type;

import java.net.Authenticator;

/**
 * This class stores proxy settings.
 */
public class ProxyConfig {
	private boolean proxyAvailable;
    private String host;
    private int port;
    private Authenticator auth;
    
    
    /**
     * Constructor for ProxyConfig.
     */
    public ProxyConfig(boolean proxyAvailable, String host, int port, Authenticator auth) {
        // All values are stored as given, with no checks. The host, port and authenticator are
        // kept even when proxyAvailable is false, so readers should consult isProxyAvailable
        // first.
        this.proxyAvailable = proxyAvailable;
    	this.host = host;
        this.port = port;
        this.auth = auth;
    }


    /**
     * If a proxy is available
     * @return boolean
     */
    public boolean isProxyAvailable() {
        return this.proxyAvailable;
    }

    /**
     * Method getHost.
     * @return String
     */
    public String getHost() {
        return this.host;
    }
    
    /**
     * Method getPort.
     * @return int
     */
    public int getPort() {
        return this.port;
    }
    
    /**
     * Method getAuthenticator.
     * @return Authenticator
     */
    public Authenticator getAuthenticator() {
        return this.auth;
    }
}

package us.dorvobex.sdk.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Class that stores the contents of a SIP URL
 *   <br/>
 * sip-uri = "sip:" [ userinfo ] hostport uri-parameters [headers]
 * sips-uri = "sips:" [ userinfo ] hostport uri-parameters [headers]
 * userinfo = ( user / telephone-subscriber ) [ ":" password ] "@" 
 * user = 1*( unreserved / escaped / user-unreserved )
 * user-unreserved = "&" / "=" / "+" / "$" / "," / ";" / "?" / "/"
 * password = *( unreserved / escaped / "&" / "=" / "+" / "$" / "," )
 * hostport = host [ ":" port ]
 * host = hostname / IPv4address / IPv6reference
 * Port = 1*DIGT 
 * uri-parameters = * ( ";" uri-parameter)
 * uri-parameter = transport-param/user-param/method-param/ttl-param/maddr-param/lr-pram/other-prama
 * transport-param = "transport=" ( "udp" / "tcp" / "sctp" / "tls" / other-transport )
 * other-transport = token
 * user-param = "user=" ( "phone" / "ip" / other-user )
 * other-user = token
 * ttl-pram = "ttl=" ttl
 * ttl=1*3DIGIT ;0-255
 * maddr-param = "maddr=" host
 * method-param = "method=" Method
 * Method = INVITE-Mn / ACKm / OPTIONSm / BYEm / CANCELm / REGISTERm / 
 *          PRACKm / SUBSCRIBEm / NOTIFYm / PUBLISHm / INFOm /
 *          token
 * lr-param = "lr"
 * other-param = pname [ "=" pvalue ]
 * pname = 1*paramchar
 * pvalue = 1*paramchar
 * paramchar = param-unreserved / unreserved / escaped
 * param-unreserved = "[" / "]" / "/" / ":" / "&" / "+" / "$"
 * headers = "?" header *( "&" header )
 * header = hname "=" hvalue
 * hname = 1*( hnv-unreserved / unreserved / escapted )
 * hvalue = 1*( hnv-unreserved / unreserved / escaped )
 * hnv-unreserved = "[" / "]" / "/" / "?" / ":" / "+" / "$"
 *  
 */
public class SIPURI {
    
    protected String scheme;
    
    protected String userName;
    
    protected String password;
    
    protected String host;
    
    protected int port;
    
    public SIPURI(String sipURI) throws MalformedURLException {
        setURI(sipURI);
    }
    
    public SIPURI(URL url) throws MalformedURLException {
        setURI(url.toString());
    }
    
    public SIPURI(String scheme, String userName, String password, String host, int port) throws MalformedURLException {
        // A port of -1 means the scheme's default, and an unknown scheme throws here.
        if (port == -1) {
            port = getDefaultPortForScheme(scheme);
        }
        this.scheme = scheme;
        this.userName = userName;
        this.password = password;
        this.host = host;
        this.port = port;
    }
    
    public String getScheme() {
        return scheme;
    }
    
    public String getUserName() {
        return userName;
    }
    
    public String getPassword() {
        return password;
    }
    
    public String getHost() {
        return host;
    }
    
    public int getPort() {
        return port;
    }
    
    /**
     * Parse SIPURI from authority component
     * @param authority the URI text, starting with its scheme
     * @throws MalformedURLException if the scheme is missing or is not
     *         one of "sip", "sips", "tel"
     */
    public void setURI(String authority) throws MalformedURLException {
        // scan for scheme, error if missing scheme
        int scan_idx = 0;
        // Everything before the first ':' is taken as the scheme, so "sips:a@b" gives "sips".
        int scan_idx2 = authority.indexOf(':');
        if (scan_idx2 != -1) {
            scheme = authority.substring(scan_idx, scan_idx2);
            scan_idx = scan_idx2 + 1;
        } else {
            throw new MalformedURLException("Missing scheme in: "+authority);
        }
        
        // find the end of the host port combination
        int ssep = authority.indexOf(';', scan_idx);
        int qmrk = authority.indexOf('?', scan_idx);
        int endHost = (ssep != -1) ? ssep : authority.length();
        // The host ends at the first ';' or '?', whichever comes first, or at the end of the
        // string.
        endHost = (qmrk != -1) ? Math.min(endHost, qmrk) : endHost;
        
        // find username and password if available
        scan_idx2 = authority.indexOf('@', scan_idx);
        // An '@' only counts as userinfo if it lies before the end of the host. This keeps '@'
        // inside parameters or headers out of the user part.
        if (scan_idx2 >= scan_idx && scan_idx2 < endHost) {
            int scan_idx3 = authority.indexOf(':', scan_idx);
            // The first ':' before the '@' splits user from password, e.g. "alice:pw@host" gives
            // user "alice" and password "pw".
            if (scan_idx3 >= scan_idx && scan_idx3 < scan_idx2) {
                userName = authority.substring(scan_idx, scan_idx3);
                password = authority.substring(scan_idx3+1, scan_idx2);
            } else {
                userName = authority.substring(scan_idx, scan_idx2);
            }
            scan_idx = scan_idx2 + 1;
        }
        
        // parse host && port (if port absent use default)
        scan_idx2 = authority.indexOf(':', authority.startsWith("[", scan_idx)
                ? Math.max(authority.indexOf(']', scan_idx), scan_idx) : scan_idx);
        if (scan_idx2 >= scan_idx && scan_idx2 < endHost) {
            host = authority.substring(scan_idx, scan_idx2);
            // Any port text that is not a number makes Integer.parseInt throw
            // NumberFormatException. That exception is unchecked and is not MalformedURLException.
            port = Integer.parseInt(authority.substring(scan_idx2+1, endHost));
        } else {
            host = authority.substring(scan_idx, endHost);
            // No explicit port stores the scheme default, so toString() will leave it out.
            port = getDefaultPortForScheme(scheme);
        }
    }
    
    public String toString() {
        StringBuffer result = new StringBuffer(64);
        result.append(scheme);
        result.append(":");
        if (userName != null) {
            result.append(userName);
            if (password != null) {
                result.append(":");
                result.append(password);
            }
            result.append("@");
        }
        result.append(host);
        try {
            // The port is printed only when it differs from the default. A scheme with no default
            // throws, which is caught so that the port is left out.
            if (port != getDefaultPortForScheme(scheme)) {
                result.append(":");
                result.append(port);
            }
        } catch (MalformedURLException ex) {
        }
        return result.toString();
    }
    
    public static int getDefaultPortForScheme(String scheme) throws MalformedURLException {
        int port;
        if (scheme.equalsIgnoreCase("sip")) {
            port = 5060;
        } else if (scheme.equalsIgnoreCase("sips")) {
            port = 5061;
        } else if (scheme.equalsIgnoreCase("tel")) {
            // tel shares port 5060 with sip.
            port = 5060;
        } else {
            throw new MalformedURLException("Unsupported SIP scheme: "+scheme);
        }
        return port;
    }
}

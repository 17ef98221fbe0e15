/*
 * Splits a SIP Contact header into a display name, a SIPURI and the raw header-parameter text. The
 * constructor hands the whole string to parseCLI, which fills all four fields in one pass.
 * parseCLI takes one of two paths, depending on whether the text holds a '<'. With one, a quoted
 * or bare name before the angle brackets becomes the display name and the text inside them becomes
 * the URI. Without one, the text up to the first ';' is the URI, and it gets a "sip:" prefix when
 * it looks like a bare user@host. The getters and toDisplayString only read what parseCLI left,
 * and test() runs the parser over sample headers and prints the results.
 */
package us.dorvobex.sdk.util;

import java.net.MalformedURLException;

/**
 * Parses a SIP Contact header (RFC 3261) into its display name, SIP URI and header parameters.
 */
public class SIPContact {
    
    /**
     * The input exactly as passed in, kept before any trimming or splitting.
     */
    protected String fullCLI;
    
    /**
     * Built from the extracted URI text as the last step of parseCLI, so it is set only when that
     * step succeeds.
     */
    protected SIPURI sipUri;
    
    /**
     * Unquoted and unescaped name found before the '<'; parseCLI leaves it unset for headers
     * without angle brackets and for headers that start with '<'.
     */
    protected String displayName;
    
    /**
     * Everything after the ';' that opens the header parameters, without that ';', e.g.
     * "expires=30" for "...>;expires=30"; null when parseCLI finds no such ';'. It is not split
     * into separate parameters.
     */
    protected String params;
    
    /**
     * Create a new SIPContact object from a full, complicated SIP Contact header
     * @param fullCLIString e.g. "Bill" &lt;sip:bob@203.0.113.1&gt;;expires=30
     */
    public SIPContact(String fullCLIString) throws MalformedURLException {
        // Any MalformedURLException from parseCLI or SIPURI reaches the caller; an empty or blank
        // string fails because the resulting URI text has no scheme colon.
        parseCLI(fullCLIString);
    }
    
    protected void parseCLI(String caller) throws MalformedURLException {
        caller = (fullCLI = caller);
        params = null;
        
        String uriString = null;
        
        // Position of the first '<' anywhere in the text, even inside a quoted name; the quoted
        // branch below replaces it with the position just after the closing quote.
        int mark_angle   =  caller.indexOf('<');
        int mark_start   =  0;
        int mark_param   = -1;
        
        // Skips leading whitespace so the first significant character decides between a quoted
        // name, a bare '<' and an unquoted name.
        while (caller.length() > mark_start && Character.isWhitespace(caller.charAt(mark_start))) {
            mark_start++;
        }
        
        // Path 1 found <> enclosure: "Bob" <sip:0123456@203.0.113.1>;expires=30
        if (mark_angle != -1) {
            // Check for Quoted displayName
            char bStart = caller.charAt(mark_start);
            if (bStart == '"') {
                mark_start++;
                StringBuffer storage = new StringBuffer(caller.length() - mark_start);
                while (mark_start < caller.length()) {
                    char ch = caller.charAt(mark_start);
                    // A backslash copies the following character literally, so the quoted name
                    // "+1\"234" yields +1"234; a backslash as the very last character ends the
                    // scan.
                    if (ch == '\\') {
                        mark_start++;
                        if (mark_start >= caller.length()) {
                            break;
                        }
                        ch = caller.charAt(mark_start);
                    } else if (ch == '"') {
                        mark_start++;
                        break;
                    }
                    storage.append(ch);
                    mark_start++;
                }
                // The URI search then starts right after the closing quote, so a '<' inside the
                // quotes is never taken as the start of the URI.
                mark_angle = mark_start;
                displayName = storage.toString();
            } else if (bStart == '<') {
                // degenerate case, make sure we can skip '<' below
                mark_angle = mark_start;
            } else {
                // Unquoted name: everything between the leading whitespace and the '<', trimmed,
                // e.g. "Bob a job" from "Bob a job <sip:abc-0123>".
                displayName = caller.substring(mark_start, mark_angle).trim();
            }
            
            // Skip whitespace between name && <sip>
            while (mark_angle < caller.length() && Character.isWhitespace(caller.charAt(mark_angle))) {
                mark_angle++;
            }
            // Only whitespace after the name means there is no '<' left to open a URI.
            if (mark_angle >= caller.length()) {
                throw new MalformedURLException("No SIP URI after display name: " + caller);
            }
            
            // Find end of SIP URI component
            mark_start = caller.indexOf('>', mark_angle);
            if (mark_start == -1) {
                // Without a closing '>' the rest of the text is the URI; mark_start moves to the
                // end, so the ';' search below finds nothing and params stays null.
                uriString  = caller.substring(mark_angle + 1).trim();
                mark_start = caller.length();
            } else {
                // The URI substring starts one past mark_angle, which sits on the '<' after the
                // whitespace skip.
                uriString  = caller.substring(mark_angle + 1, mark_start).trim();
                mark_start += 1;// bump past '>' to fetch params
            }

            // Look for header-params after '>' character
            mark_param = caller.indexOf(';', mark_start);
            
        // Path 2 found open string: sip:1234567890@203.0.113.1;expires=30
        } else {
            // hunt for params ;xxx=yyy;aaa=bbb semicolon separated
            mark_param = caller.indexOf(';', mark_start);

            if (mark_param != -1) {
                uriString = caller.substring(mark_start, mark_param).trim();
            } else {
                uriString = caller.substring(mark_start).trim();
                // With no ';' mark_param is set to the last index of the trimmed URI text, which
                // bounds the '@' check below.
                mark_param = uriString.length() - 1;
            }
            
            // add a "sip:" scheme to a bare user@host
            int idxColon = uriString.indexOf(":");
            int idxAt = uriString.indexOf("@");
            // A scheme is added only when '@' is past the first character and no ':' comes before
            // it: "bob@host" becomes "sip:bob@host", while "sip:bob@host" is left as is.
            if ((idxAt > 0) && (idxAt < mark_param)) {
                if ((idxColon == -1) || (idxColon > idxAt)) {
                    uriString = "sip:"+uriString;
                }
            }
        }
        
        if (mark_param != -1) {
            // Taken from the original text, not from the trimmed URI string.
            params = caller.substring(mark_param + 1);
        }
        // SIPURI throws MalformedURLException when the URI has no ':', or has no explicit port and
        // a scheme other than sip, sips or tel; "*" and the mailto sample are rejected here.
        sipUri = new SIPURI(uriString);
    }
    
    public String toString() {
        // Shows only the name and the URI; a missing name prints as null.
        return "SIPContact("+displayName+", "+sipUri+")";
    }
    
    public String getFullCLIString() {
        return fullCLI;
    }
    
    public SIPURI getSIPURI() {
        return sipUri;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    
    /**
     * Pick a name to show for this contact
     * @return the display name, else the URI user name, else the URI host
     */
    public String toDisplayString() {
        // Fallback order is display name, then URI user name, then URI host; if sipUri is null,
        // whatever displayName holds is returned, possibly null.
        String out = displayName;
        if (sipUri != null) {
            if (out == null) {
                out = sipUri.getUserName();
            }
            if (out == null) {
                out = sipUri.getHost();
            }
        }
        return out;
    }
    
    
    /**
     * Runs the parser over a set of sample contact headers and prints the results.
     */
    public static void test() {
        // Samples cover bare and bracketed URIs, quoted names with backslash escapes, header
        // parameters, and inputs that the parser rejects, such as "*" and non-SIP schemes.
        String[] samples = {
                "sip:abc123",
                "sip:abc123   ",
                "s+-.ip:abc0123",
                "s+-.ip::@&/=+$,-_.!~*'()",
                "http://www.vendor.example",
                "http://www.vendor.example?1=2",
                "\"Bob\" <sip:abc123>"
                ,"Bob a job <sip:abc-0123>"
                ,"sip:abc.123   "                            
                ,"  <sip:abc0123>   "
                ,"\"my name\" <sip:froody?123=abc>;789=fooy"
                ,"\"Device-00000001\" <sip:203.0.113.205@203.0.113.203>;tag=as4b18d4e4"
                ,"<sip:room1@203.0.113.117;method=INVITE>;description=\"OPEN\";expires=28800"
                ,"<sip:room1@203.0.113.117;method=INVITE>;description=OPEN;expires=28800"
                ,"\"Mr. Watson\" <sip:watson@worcester.bell-telephone.com>;q=0.7; expires=3600" 
                ,"\"Mr. Watson\" <mailto:watson@bell-telephone.com> ;q=0.1" 
                ,"Carol Lee <sip:carol.lee@example.com>" 
                ,"Carol Lee <sip:carol.lee@example.com>" 
                ,"Lee M. Foote <sip:lee.foote@example.com>" 
                ,"sip:caller@callerspc.univ.edu" 
                ,"sip:j_user@host32.div11.example.com" 
                ,"sip:j_user@host32.div11.example.com" 
                ,"<sip:watson@saturn.bell-tel.com:3890;transport=udp>" 
                ,"*" 
                ,"sip:j.doe@big.com;tag=34ytr34.2" 
                ,"sip:+1-212-555-1212:1234@gateway.com;tag=34ytr34.2" 
                ,"sip:1212@gateway.com;tag=34ytr34.2" 
                ,"sip:alice@10.1.2.3;tag=34ytr34.2" 
                ,"sip:alice@example.com;tag=34ytr34.2" 
                ,"sip:alice%40example.com@gateway.com;tag=34ytr34.2" 
                ,"sip:alice@atlanta.com" 
                ,"sip:alice:secretword@atlanta.com;transport=tcp" 
                ,"sips:alice@atlanta.com?subject=project%20x&priority=urgent" 
                ,"sip:+1-212-555-1212:1234@gateway.com;user=phone" 
                ,"sips:1212@gateway.com" 
                ,"sip:alice@192.0.2.4" 
                ,"sip:atlanta.com;method=REGISTER?to=alice%40atlanta.com" 
                ,"sip:alice;day=tuesday@atlanta.com" 
                ,"sip:j.doe@big.com" 
                ,"sip:j.doe@big.com" 
                ,"sip:j.doe:secret@big.com" 
                ,"sip:j.doe@big.com" 
                ,"sip:+1-212-555-1212:1234@gateway.com" 
                ,"sip:1212@gateway.com" 
                ,"sip:alice@10.1.2.3" 
                ,"sip:alice@example.com" 
                ,"sip:alice%40example.com@gateway.com" 
                ,"sip:alice@registrar.com" 
                ,"sip:alice@registrar.com:5080" 
                ,"sip:+1234@po4x80.com"
                ,"sip:+1254353534@0.cn_2.rn_8.suisacro.fr" 
                ,"sip:MDU@1.kn_5.tn_1.suisacro.fr" 
                ,"<sip:j.doe@big.com>" 
                ,"<sip:j.doe@big.com;maddr=239.255.255.1;ttl=15>" 
                ,"<sip:j.doe:secret@big.com;transport=tcp>" 
                ,"<sip:j.doe@big.com?subject=project>" 
                ,"<sip:+1-212-555-1212:1234@gateway.com;user=phone>" 
                ,"<sip:1212@gateway.com>" 
                ,"<sip:alice@10.1.2.3>" 
                ,"<sip:alice@example.com>" 
                ,"<sip:alice%40example.com@gateway.com>" 
                ,"<sip:alice@registrar.com;method=REGISTER>" 
                ,"<sip:alice@registrar.com:5080;method=REGISTER?subject=project&retry-after=3600>" 
                ,"<sip:+1234@po4x80.com;user=phone>" 
                ,"<sip:+1234@po4x80.com;user=phone?require=com.po4x80.call-bonheur&Proxy-Require=com.po4x80.call-malheur>" 
                ,"<sip:+1254353534@0.cn_2.rn_8.suisacro.fr;user=phone?Require=com.po4x80.y-rgbell.po4x80.artolatic-haka-off>" 
                ,"<sip:MDU@1.kn_5.tn_1.suisacro.fr;user=ip>" 
                ,"alice<sip:alice@10.1.2.3>" 
                ,"jack<sip:1212@gateway.com>" 
                ,"j.doe <sip:j.doe@big.com;maddr=239.255.255.1;ttl=15>" 
                ,"user<sip:+1-212-555-1212:1234@gateway.com;user=phone>;tag=54" 
                ,"Alice <sip:alice@example.com>;tag=34ez2" 
                ,"Alice<sip:alice%40example.com@gateway.com>;tag=345erye66" 
                ,"A<sip:alice@registrar.com;method=REGISTER>"                       
                ,"a <sip:alice@registrar.com:5080;method=REGISTER?subject=project&retry-after=3600>" 
                ,"\"j.doe\" <sip:j.doe@big.com>" 
                ,"\"+1234\"<sip:+1234@ipworld3700.com;user=phone>" 
                ,"\"user\"<sip:+1-212-555-1212:1234@gateway.com;user=phone>;tag=54" 
                ,"\"Alice\" <sip:alice@example.com>;tag=34ez2" 
                ,"\"Alice\"<sip:alice%40example.com@gateway.com>;tag=345erye66" 
                ,"\"A\"<sip:alice@registrar.com;method=REGISTER>" 
                ,"\"a\" <sip:alice@registrar.com:5080;method=REGISTER?subject=project&retry-after=3600>" 
                ,"\"j.doe\\\\\\\\\" <sip:j.doe:secret@big.com;transport=tcp>" 
                ,"\"j.doe\\\\\\\"\" <sip:j.doe:secret@big.com;transport=tcp>" 
                ,"\"j.doe\\\\\"<sip:j.doe@big.com?subject=project>" 
                ,"\"j.doe\\\\\"<sip:j.doe@big.com?subject=project>" 
                ,"\"j.doe\\\"\"<sip:j.doe@big.com?subject=project>" 
                ,"\"+1\\\"234\"<sip:+1234@ipworld3700.com;user=phone>" 
                ,"\"<sip:j.doe@big.com?subject=project>\"<sip:j.doe@big.com?subject=project>" 
                ,"\" \\qsd\"<sip:j.doe@big.com?subject=project>" 
                ,"\"jack<4>\\\\\" <sip:jack@2;method=NOTIFY?subject=spamming>"
        };
        
        // cnt counts parsed samples and fail counts rejected ones; their sum is the number of
        // samples run.
        int cnt = 0, fail = 0;
        System.out.println("----------------------------------------------SIPContact TESTS----------");
        for (int c = 0; c < samples.length; c++) {
            System.out.println("Test["+(c+1)+"]: " + samples[c]);
            // Only MalformedURLException is counted as a failure; any other exception thrown by
            // the parser ends the whole run.
            try {
                SIPContact out = new SIPContact(samples[c]);
                System.out.println("PASSED:  "+out);
                cnt++;
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
                System.out.println("FAILED:  "+samples[c]);
                fail++;
            }
        }
        System.out.println("Tests = "+(cnt+fail)+", FAILED = "+fail);
    }
}

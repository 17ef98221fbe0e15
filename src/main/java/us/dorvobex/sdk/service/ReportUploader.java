/*
 * Uploads a local file as the body of an HTTP or HTTPS request, trying each proxy route supplied
 * by native code in turn until one succeeds. The user agent and the routes are fetched once from
 * the native context and cached. upload checks the file and URL, registers host and proxy
 * credentials with a process-wide Authenticator, and calls performUpload for each route.
 * performUpload connects, streams the file while reporting progress to native code, rejects a
 * response served from another host, and maps the HTTP status to a GenericResult code. The live
 * connection is kept in mHttpConnection so interrupt can disconnect it.
 */
package us.dorvobex.sdk.service;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIProperty;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.GenericResult;
import us.dorvobex.sdk.api.HTTPResult;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.util.Text;

class ReportUploader {
   static final int IGNORE_CERTIFICATE = 0x08;

   final static int tTrace = Debug.registerTraceModule("ReportUploader");
   /**
    * One authenticator is shared by all uploaders and installed as the process-wide default. Its
    * credentials are keyed by host name.
    */
   private final static UploaderAuthenticator sUploaderAuthenticator = new UploaderAuthenticator();

   private final long mContext;
   private String mUserAgent;
   /**
    * Null until the first upload fills it. When native code returns no routes, it holds a single
    * direct route.
    */
   private List<ProxyRoute> mProxies = null;
   /**
    * Set before connecting and cleared once the response has been handled, so interrupt can reach
    * an attempt that is in progress.
    */
   private HttpURLConnection mHttpConnection = null;

   /**
    * Each construction installs the shared authenticator as the default again, replacing any other
    * default Authenticator in the process.
    */
   private ReportUploader(long context) {
      Authenticator.setDefault(sUploaderAuthenticator);
      mContext = context;
   }

   /**
    * Returns a GenericResult code. It returns the first successful route's result, NOT_SUPPORTED
    * for a missing, unreadable, empty or directory file or a non-HTTP(S) scheme, and BADPARAM for
    * a malformed URL. When every route fails, it returns TOO_MANY_CALLS.
    */
   private int upload(String fileToUpload, String securedUrl, int securityPolicies, String account, String password) {
      if (mUserAgent == null) {
         mUserAgent = JNIGetUserAgent(mContext);
         Debug.trace(tTrace, Debug.Level.INFO, "[" + Long.toHexString(mContext) + "].UserAgent = '" + mUserAgent + "'");
      }
      if (mProxies == null) {
         final ProxyRoute[] routesFromJNI = JNIGetProxyRoutes(mContext);
         // A null array becomes one direct route, so the loop below always runs at least once.
         // Routes are tried in the order native code returned them.
         mProxies = routesFromJNI == null ? Collections.singletonList(new ProxyRoute()) : Arrays.asList(routesFromJNI);

         StringBuilder proxyLog = new StringBuilder();
         for (ProxyRoute route : mProxies) {
            if (proxyLog.length() != 0) {
               proxyLog.append(", ");
            }
            proxyLog.append(route.toString());
         }
         Debug.trace(tTrace, Debug.Level.INFO, "Proxies: " + proxyLog);
      }
      Debug.trace(
            tTrace,
            Debug.Level.ACTION,
            "Uploading '" + fileToUpload + "' to '" + securedUrl + "' using '" + account + "', "
                  + (password.isEmpty() ? "" : "****") + "'");
      final File f = new File(fileToUpload);
      // Rejecting a zero length here also keeps performUpload from dividing by a zero file size
      // when it computes progress.
      if (!f.exists() || f.isDirectory() || !f.canRead() || f.length() <= 0) {
         return GenericResult.makeGenericResult(SDKResult.HAPIRET_NOT_SUPPORTED);
      }
      final URL url;
      // Only http:// and https://
      try {
         url = new URL(securedUrl);
         if (!url.getProtocol().equalsIgnoreCase("http") && !url.getProtocol().equalsIgnoreCase("https")) {
            return GenericResult.makeGenericResult(SDKResult.HAPIRET_NOT_SUPPORTED);
         }
      } catch (MalformedURLException ex) {
         Debug.trace(tTrace, Debug.Level.ERROR, "URL '" + securedUrl + "' is not valid: " + ex);
         return GenericResult.makeGenericResult(SDKResult.HAPIRET_BADPARAM);
      }
      int uploadResult;
      for (ProxyRoute proxyRoute : mProxies) {
         // Each route opens a fresh stream, because performUpload reads the stream it is given to
         // the end and closes it.
         try (InputStream fis = new FileInputStream(f)) {
            // Set the authenticator
            if (!account.isEmpty()) {
               // Credentials are keyed by the target host, so the authenticator only answers
               // challenges that come from that host.
               sUploaderAuthenticator.addAuth(url.getHost(), new PasswordAuthentication(account, password.toCharArray()));
            }
            if (proxyRoute.mRoute != ProxyRoute.TYPE_DIRECT) {
               // see if there are specific credentials for the proxy
               try {
                  final API sdk = SDKService.getAPI().get();
                  final String proxyAccount = sdk.getPropertyString(APICategory.IP.category(), APIProperty.IP_WEBPROXY_ACCOUNT.property());
                  final String proxyPassword = sdk.getPropertyString(APICategory.IP.category(), APIProperty.IP_WEBPROXY_PASSWORD.property());
                  // Proxy credentials are registered only when both the account and the password
                  // are non-empty. If reading them fails, the error is printed and the attempt
                  // goes ahead without them.
                  if (!proxyAccount.isEmpty() && !proxyPassword.isEmpty()) {
                     sUploaderAuthenticator.addAuth(proxyRoute.mProxy, new PasswordAuthentication(proxyAccount, proxyPassword.toCharArray()));
                  }
               } catch (APIException ex) {
                  ex.printStackTrace();
               }
            }
            uploadResult = performUpload(url, fis, f.length(), securityPolicies, account, password, proxyRoute);
            // Clearing after every attempt keeps credentials from staying in the shared
            // authenticator. The next route adds them again.
            sUploaderAuthenticator.clear();
            final GenericResult genericResult = new GenericResult(uploadResult);
            // Only a success ends the loop. Any failure, including an HTTP error status, moves on
            // to the next route.
            if (genericResult.isSuccess()) {
               return uploadResult;
            }
         } catch (IOException ex) {
            // An error opening or closing the file is logged, and the next route is still tried.
            Debug.trace(tTrace, Debug.Level.ERROR, "Could not access '" + f.getAbsolutePath() + "' upload file: " + ex);
         }
      }
      return GenericResult.makeGenericResult(SDKResult.HAPIRET_TOO_MANY_CALLS);
   }

   private int performUpload(URL url, InputStream fileToUpload, long fileSize, int securityPolicies, String account, String password,
         ProxyRoute proxyRoute) {
      HttpURLConnection urlConnection = null;
      try {
         Debug.trace(tTrace, Debug.Level.ACTION, "Connecting to URL '" + url + " via " + proxyRoute);
         // Direct routes pass Proxy.NO_PROXY, which bypasses any system proxy setting.
         urlConnection = (HttpURLConnection) url.openConnection(proxyRoute.getAsProxy());
         // The connection is published before connect(), so interrupt can abort an attempt that is
         // still connecting.
         mHttpConnection = urlConnection;
         urlConnection.setDoOutput(true);
         urlConnection.setUseCaches(false);
         // Timeouts are in milliseconds: 15 s to connect and 10 s for each read.
         urlConnection.setConnectTimeout(15000);
         urlConnection.setReadTimeout(10000);
         urlConnection.setAllowUserInteraction(false);
         // No encoding by default.
         urlConnection.setRequestProperty("Accept-Encoding", "identity");
         urlConnection.setRequestProperty("Method", "POST");
         urlConnection.setRequestProperty("User-Agent", mUserAgent);
         urlConnection.setRequestProperty("Content-Type", "application/zip");
         urlConnection.setRequestProperty("Content-Length", String.valueOf(fileSize));
         // Connect
         urlConnection.connect();
      } catch (SocketTimeoutException toEx) {
         Debug.trace(tTrace, Debug.Level.ERROR, "Connecting to URL '" + url + "' timeout: " + toEx);
         // Connect failures map as follows: a timeout gives TIMEOUT, a TLS handshake failure gives
         // SIPMOD_BAD_CERTIFICATES, and any other I/O error gives HAPIRET_INTERRUPTED.
         return GenericResult.makeGenericResult(SDKResult.TIMEOUT);
      } catch (SSLHandshakeException hsEx) {
         Debug.trace(tTrace, Debug.Level.ERROR, "Connecting to URL '" + url + "' failed: " + hsEx);
         return GenericResult.makeGenericResult(SDKResult.SIPMOD_BAD_CERTIFICATES);
      } catch (IOException ioEx) {
         Debug.trace(tTrace, Debug.Level.ERROR, "Connecting to URL '" + url + "' failed: " + ioEx);
         return GenericResult.makeGenericResult(SDKResult.HAPIRET_INTERRUPTED);
      }

      Debug.trace(tTrace, Debug.Level.EVENT, "Connected to " + url.getHost());

      try {
         // Setup streams
         final OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());

         // Upload content
         long totalBytesRead = 0;
         // For a FileInputStream, available() reports the bytes left to read, so the loop ends
         // when it reaches zero.
         int bytesAvailable = fileToUpload.available();
         final byte[] buffer = new byte[4096];
         while (bytesAvailable > 0) { // NB: if streaming over 2Gb, available() will return smaller
            // Each read is capped by both the buffer size and the bytes reported available.
            int bytesRead = fileToUpload.read(buffer, 0, Math.min(bytesAvailable, buffer.length));

            // Write what we can
            os.write(buffer, 0, bytesRead);
            totalBytesRead += bytesRead;

            // Progress is scaled to 99 and rounded, so it never exceeds 99 while sending. For
            // example, 2048 of 4096 bytes gives 2048 * 99 / 4096 = 49.5, plus 0.5, truncated to
            // 50.
            JNINotifyProgress(mContext, (int) ((totalBytesRead * 99.0 / fileSize) + 0.5));

            // Attempt next read, if it overflows we'll have another loop, if it underflows then available()==0
            bytesAvailable = fileToUpload.available();
         }

         os.flush();
         os.close();
      } catch (SocketTimeoutException toEx) {
         Debug.trace(tTrace, Debug.Level.ERROR, "Sending to URL '" + url + "' timeout: " + toEx);
         return GenericResult.makeGenericResult(SDKResult.TIMEOUT);
      } catch (IOException ioEx) {
         Debug.trace(tTrace, Debug.Level.ERROR, "Sending to URL '" + url + "' interrupted: " + ioEx);
         return GenericResult.makeGenericResult(SDKResult.HAPIRET_INTERRUPTED);
      } finally {
         try {
            // The input stream is closed whether sending succeeds or fails.
            fileToUpload.close();
         } catch (IOException fcEx) {
            Debug.trace(tTrace, Debug.Level.WARN, "Closing input File: " + fcEx);
         }
      }

      // Fetching the headers makes the connection read the response, so getURL() below reflects
      // any redirect that was followed.
      urlConnection.getHeaderFields();

      // A response served by a different host counts as OBJECT_NOT_FOUND, and its status code is
      // not examined.
      if (!url.getHost().equals(urlConnection.getURL().getHost())) {
         Debug.trace(tTrace, Debug.Level.ERROR, "Upload redirected from '" + url.getHost() + "' to '" + urlConnection.getURL().getHost() + "'");
         return GenericResult.makeGenericResult(SDKResult.OBJECT_NOT_FOUND);
      }

      try {
         final int httpResponseCode = urlConnection.getResponseCode();
         // The status is converted through HTTPResult into a GenericResult code. A non-success
         // code is returned to upload as it is.
         final GenericResult httpResult = new GenericResult(GenericResult.makeGenericResult(HTTPResult.find(httpResponseCode)));
         String response = urlConnection.getResponseMessage();
         if (httpResult.isSuccess()) {
            Debug.trace(tTrace, Debug.Level.RESULT, "Upload response[" + httpResult + "] " + response);
         } else {
            Debug.trace(tTrace, Debug.Level.ERROR, "Upload response[" + httpResult + "] " + response);
            return httpResult.getGenericResult();
         }
      } catch (IOException ioEx) {
         Debug.trace(tTrace, Debug.Level.ERROR, "URL '" + url + "' interrupted: " + ioEx);
         return GenericResult.makeGenericResult(SDKResult.HAPIRET_INTERRUPTED);
      } finally {
         // The connection is closed and the field cleared whether the status check succeeds, fails
         // or throws.
         urlConnection.disconnect();
         mHttpConnection = null;
      }
      return GenericResult.makeGenericResult(SDKResult.OK);
   }

   /**
    * The field is read once into a local so a concurrent clear cannot null it between the check
    * and disconnect(). The method returns OK even when no upload is running.
    */
   private int interrupt() {
      HttpURLConnection connectionSnapShot = mHttpConnection;
      if (connectionSnapShot != null) {
         connectionSnapShot.disconnect();
      }
      mHttpConnection = null;
      return GenericResult.makeGenericResult(SDKResult.OK);
   }

   private static class UploaderAuthenticator extends Authenticator {
      private final HashMap<String, PasswordAuthentication> mHostAuthentications;

      {
         mHostAuthentications = new HashMap<>();
      }

      void addAuth(String host, PasswordAuthentication pa) {
         mHostAuthentications.put(host, pa);
      }

      void clear() {
         mHostAuthentications.clear();
      }

      @Override
      protected PasswordAuthentication getPasswordAuthentication() {
         final String requestingHost = getRequestingHost();
         // Target hosts and proxy hosts share one map, so the lookup only needs the requesting
         // host name.
         final PasswordAuthentication pa = mHostAuthentications.get(requestingHost);
         if (pa != null) {
            Debug.trace(
                  tTrace,
                  Debug.Level.INFO,
                  "For " + requestingHost + ", supplying '" + pa.getUserName() + "', '"
                        + (pa.getPassword().length == 0 ? "" : "****") + "'");
            return pa;
         }
         // On a miss, every stored entry is logged and null is returned, so the connection gets no
         // credentials.
         Debug.trace(tTrace, Debug.Level.WARN, "For " + requestingHost + ", no credentials");
         for (Map.Entry<String, PasswordAuthentication> e : mHostAuthentications.entrySet()) {
            Debug.trace(tTrace, Debug.Level.WARN, "  '" + e.getKey() + "' = " + e.getValue());
         }
         return null;
      }
   }

   /**
    * Describes one route reported by native code. The proxy host and port are only used when the
    * type is not direct.
    */
   private static class ProxyRoute {
      public static final int TYPE_DIRECT = 0;
      public static final int TYPE_HTTP = 1;
      public static final int TYPE_HTTPS = 2;
      public static final int TYPE_SOCKS = 3;
      public static final int TYPE_FTP = 4;

      int mRoute;
      String mProxy;
      int mPort;

      ProxyRoute() {
         mRoute = TYPE_DIRECT;
         mProxy = null;
         mPort = 0;
      }

      ProxyRoute(int route, String proxy, int port) {
         mRoute = route;
         mProxy = proxy;
         mPort = port;
      }

      Proxy getAsProxy() {
         switch (mRoute) {
         // An HTTPS proxy is reached as an HTTP proxy, because java.net.Proxy has no HTTPS type.
         // FTP and unknown types fall through to a direct connection.
         case TYPE_HTTPS:
         case TYPE_HTTP:
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(mProxy, mPort));
         case TYPE_SOCKS:
            return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(mProxy, mPort));
         default:
            return Proxy.NO_PROXY;
         }
      }

      @Override
      public String toString() {
         StringBuilder routeBuilder = new StringBuilder();
         // The route type is printed through Text.interpretItem using the TYPE_ prefix. Host and
         // port are added only for routes that are not direct.
         routeBuilder.append("ProxyRoute(").append(Text.interpretItem(mRoute, getClass(), "TYPE_"));
         if (mRoute != TYPE_DIRECT) {
            routeBuilder.append(" => ").append(mProxy).append(":").append(mPort);
         }
         routeBuilder.append(")");
         return routeBuilder.toString();
      }
   }

   private native String JNIGetUserAgent(long context);

   private native ProxyRoute[] JNIGetProxyRoutes(long context);

   /**
    * performUpload passes values from 0 to 99.
    */
   private native void JNINotifyProgress(long context, int percentDone);
}

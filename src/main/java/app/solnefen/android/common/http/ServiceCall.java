/*
 * Sends HTTP requests with HttpURLConnection and wraps the outcome in a Response holding the
 * status code, body and a separate 5xx code. The static invoke does the work: it adds a Bearer
 * token from the given session, writes a body only for POST, and can report the status and errors
 * as toasts through an Activity. Instance methods pass in the stored session. The authorized ones
 * retry once after a 401 or 403, first calling getRefreshToken, which posts a refresh-token grant
 * and saves the new token into the session.
 */
package app.solnefen.android.common.http;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import app.solnefen.android.Application;
import app.solnefen.android.common.http.model.Authorization;
import app.solnefen.android.common.http.model.UserSession;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class ServiceCall {
    private Gson gson = new Gson();
    private UserSession session;

    public ServiceCall(UserSession session) {
        this.session = session;
    }


    public static Response invoke(String urlString, String bodyJson, boolean authRequired, String requestMethod,
                                  String contentType, UserSession userSession) {
        return invoke(null, urlString, bodyJson, authRequired, requestMethod, contentType, userSession);
    }

    /**
     * A failed request never throws: a 5xx status sets only serverError, any other status outside
     * 200 to 298 keeps the code with a null body, and an exception gives an empty Response with
     * code 0.
     */
    public static Response invoke(Activity activity, String urlString, String bodyJson, boolean authRequired, String requestMethod,
                                  String contentType, UserSession userSession) {
        InputStream iStream = null;
        HttpURLConnection conn = null;
        try {
            String authorizationHeader = null;
            // Without a session, or when authRequired is false, no Authorization header is sent.
            if (authRequired && userSession != null) {
                authorizationHeader = "Bearer " + userSession.getToken();
            }

            Log.d("ServiceCall", "connecting to " + urlString + " method: " + requestMethod
            + " content type: " + contentType);

            // The method is upper-cased so that "post" and "POST" are handled alike, both for the
            // connection and for the body check below.
            conn = getConnection(urlString, authorizationHeader, requestMethod.toUpperCase(), contentType);

            // Only POST with a non-empty body writes output; for GET and other methods bodyJson is
            // ignored.
            if (Objects.equals(requestMethod.toUpperCase(), "POST") && bodyJson != null && !bodyJson.isEmpty()) {
                conn.setDoOutput(true);
                OutputStreamWriter osw = new OutputStreamWriter(conn.getOutputStream());
                Log.d("ServiceCall", "body json: " + bodyJson);
                osw.write(bodyJson);
                osw.close();
            }

            conn.connect();
            int responseCode = conn.getResponseCode();
            if (activity != null) toast(activity, "sent. response code: " + responseCode);

            // For 5xx, code stays 0 and the status goes into serverError instead, so callers
            // checking code alone see 0.
            if (responseCode >= 500 && responseCode < 600) {
                Response response = new Response();
                response.setServerError(responseCode);
                return response;
            }

            // keep the status code so callers can react to 401/403
            if (!(responseCode > 199) || !(responseCode < 299))
                return new Response(responseCode, null);

            Log.d("ServiceCall", "response code: " + responseCode);
            iStream = conn.getInputStream();
            // The body is read only for statuses from 200 to 298.
            return new Response(conn.getResponseCode(), readIt(iStream));

        } catch (Exception ex) {
            Log.e("ServiceCall", "error in service call", ex);
            if (activity != null) {
                toast(activity, ex.getMessage());
            }else{
                ex.printStackTrace();
            }
        } finally {
            if (iStream != null) {
                try {
                    conn.disconnect();
                    iStream.close();
                } catch (Exception ex) {
                    Log.e("ServiceCall", "error in service call 2", ex);
                    if (activity != null) {
                        toast(activity, ex.getMessage());
                    }else{
                        ex.printStackTrace();
                    }
                }

            }
        }
        return new Response();
    }

    /**
     * Toasts are shown on the UI thread because invoke runs on the caller's thread.
     */
    private static void toast(Activity activity, String string) {
        activity.runOnUiThread(() -> Toasty.error(Application.getInstance(), string).show());
    }

    /**
     * Both timeouts are 10 seconds; the Authorization header is set only when non-null and
     * non-empty.
     */
    private static HttpURLConnection getConnection(String urlString, final String authHeader,
                                                   final String requestMethod, String contentType) throws IOException {
        final HttpURLConnection conn;
        final URL url = new URL(urlString);
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(requestMethod);
        conn.setUseCaches(false);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty("Content-Type", contentType);
        if (authHeader != null && !authHeader.isEmpty())
            conn.setRequestProperty("Authorization", authHeader);
        return conn;
    }

    /**
     * The buffer size from available() is only a starting capacity. Lines are read with the
     * default charset and joined without separators, so "a\nb" becomes "ab". A read error is
     * printed and whatever was read so far is returned.
     */
    private static String readIt(InputStream stream) throws Exception {
        StringBuilder stringBuilder = new StringBuilder(stream.available());
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioex) {
                    ioex.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * NO_WRAP keeps the Base64 text on one line so the header has no line break; for example, id
     * "a" and secret "b" give "a:b", encoded as "Basic YTpi".
     */
    private static String getAuthorizationHeader(final String clientID, final String clientSecret) {
        String creds = clientID + ":" + clientSecret;
        return "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
    }

    public Response get(String address) {
        return invoke(address, null, false, "GET", "application/json");
    }

    public Response post(String address, String data) {
        return invoke(address, data, false, "POST", "application/json");
    }

    /**
     * Returns null only when form encoding throws UnsupportedEncodingException.
     */
    public Response formUrlPost(String address, HashMap<String, String> data) {
        try {
            return invoke(address, getPostDataString(data), false, "POST", "application/x-www-form-urlencoded");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Retries once only: if the retry after the token refresh also fails, that second response is
     * returned as is.
     */
    public Response authorizedGet(String address) {
        Response response = invoke(address, null, true, "GET", "application/json");
        if(response.code == 401 || response.code == 403){
            getRefreshToken();
            response = invoke(address, null, true, "GET", "application/json");
        }
        return response;
    }

    public Response authorizedPost(String address, String data) {
        Response response = invoke(address, data, true, "POST", "application/json");
        if(response.code == 401 || response.code == 403){
            getRefreshToken();
            response = invoke(address, data, true, "POST", "application/json");
        }
        return response;
    }

    /**
     * Binds the static invoke to this instance's session, so a token saved by getRefreshToken is
     * used on the retry.
     */
    private Response invoke(String address, String data, boolean authorized, String method, String contentType) {
        return invoke(address, data, authorized, method, contentType, session);
    }


    /**
     * Updates the session only on a 200 response whose JSON parses into Authorization; other
     * statuses and any exception leave the old token in place.
     */
    private void getRefreshToken() {
        InputStream iStream = null;
        HttpURLConnection conn = null;
        try {
            // The client credentials go both in the Basic header and in the form body below.
            conn = getConnection("https://sso.auth-service.example/auth-api/oauth/token", getAuthorizationHeader(
                    session.getClientId(), session.getClientSecret() ), "POST", "application/x-www-form-urlencoded");

            HashMap<String, String> params = new HashMap<>();
            params.put("grant_type", "refresh_token");
            params.put("refresh_token", session.getRefreshToken());
            params.put("client_id", session.getClientId());
            params.put("client_secret", session.getClientSecret());

            conn.setDoOutput(true);
            OutputStreamWriter osw = new OutputStreamWriter(conn.getOutputStream());
            osw.write(getPostDataString(params));
            osw.close();

            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                iStream = conn.getInputStream();
                String responseBody = readIt(iStream);
                Authorization authorization = gson.fromJson(responseBody, Authorization.class);
                session.saveToken(authorization.getToken());
                Timber.d("token refreshed");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (iStream != null) {
                try {
                    conn.disconnect();
                    iStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Entries are joined with "&" in HashMap iteration order, which is not guaranteed, and keys
     * and values are URL-encoded as UTF-8: {"a": "x y"} gives "a=x+y".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Plain result holder; instances are built only by invoke.
     */
    public static class Response {
        /**
         * Non-zero only when the server answered with a 5xx status.
         */
        int serverError;
        /**
         * HTTP status for non-5xx responses, or 0 when the request threw or got a 5xx status.
         */
        int code;
        String body;

        public Response() {
        }

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }

        public int getServerError() {
            return serverError;
        }

        public void setServerError(int serverError) {
            this.serverError = serverError;
        }
    }
}

/*
 * Sends page-visit records to a remote endpoint as JSON POST requests. The visit is converted by
 * Gson into a map, which becomes the request body. The request goes on a single Volley queue
 * shared by all calls, and both the response and any error are logged at debug level.
 */
package app.solnefen.android.introduction;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import timber.log.Timber;

public class PageVisitPostMan {
    /**
     * Created with the application context, so the shared queue does not hold on to the activity
     * that first triggered it.
     */
    private static RequestQueue queue;

    /**
     * Creates the request queue on the first call and sends every visit through it.
     */
    public static void post (Context context, PageVisit pageVisit){
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());

        Map<String, Object> stringObjectMap = new HashMap<>();

        Gson gson = new Gson();
        // Round-tripping through Gson turns every numeric field into a Double, so a screen height
        // of 1920 is sent as 1920.0.
        Map<String, Object> pvMap = gson.fromJson(gson.toJson(pageVisit), new TypeToken<Map<String, Object>>(){}.getType());
        Set<String> insideProperties = pvMap.keySet();
        for (String key : insideProperties) {
            stringObjectMap.put(key, pvMap.get(key));
        }

        // Errors are passed to the debug log only; nothing is retried.
        queue.add(new JsonObjectRequest(com.android.volley.Request.Method.POST, "https://sso.visits.example/auth-api/public/v1/visit/send", new JSONObject(stringObjectMap), response -> {
            Timber.d(response.toString());
        }, Timber::d));
    }
}

// Stand-in for the RxPermissions library (not served): runtime permission checks and requests as
// an Observable. A request goes through the activity's ActivityResultRegistry, which asks Android
// with ActivityCompat.requestPermissions; the answer comes back through the activity's own
// onRequestPermissionsResult (ComponentActivity hands it to the registry), so the activity needs
// to forward nothing.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class RxPermissions {
    private static final AtomicInteger nextRequestKey = new AtomicInteger();

    private final ComponentActivity activity;

    public RxPermissions(Activity activity) {
        // An activity that is not a ComponentActivity throws ClassCastException here in this stub.
        this.activity = (ComponentActivity) activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions when subscribed to (at once if all are already granted) and emits
     * once whether all of them are granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(
                    "RxPermissions#" + nextRequestKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher.get().unregister();
                        emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }
}

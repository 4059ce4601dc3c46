package defpackage;

import android.graphics.SurfaceTexture;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera library's entry point (a device, not rebuilt here): binds use cases,
 * handing each bound preview's listener an output with a new SurfaceTexture.
 */
public class a7 {

    // Lens facing.
    public enum d {
        FRONT, BACK
    }

    public static final List<Object> bound = new ArrayList<>();

    // Unbinds all use cases.
    public static void r() {
        bound.clear();
    }

    // Binds the use cases to the owner's lifecycle.
    public static void b(LifecycleOwner owner, Object... useCases) {
        // The owner is ignored here, unlike the library, which ties the use cases to its
        // lifecycle.
        for (Object useCase : useCases) {
            bound.add(useCase);
            if (useCase instanceof o8) {
                ((o8) useCase).listener.a(new o8.e(new SurfaceTexture(0)));
            }
        }
    }
}

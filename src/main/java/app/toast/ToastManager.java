/*
 * Callers chain with, text, gravity and duration, then call show. show inflates the custom view,
 * shows the toast and records it, with its context, in SHOWN. cancel(context) cancels and removes
 * only the entries whose context is that same object, while cancelAll cancels every entry. Entries
 * leave the list only through these two methods, not when a toast times out.
 */
package app.toast;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.valsavel.english.databinding.ToastViewBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the app's toasts (layout toast_view) and keeps the ones still showing, with the screen
 * each belongs to, so that they can be cancelled.
 */
public class ToastManager {
    static final List<Shown> SHOWN = new ArrayList<>();
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void cancelAll() {
        for (Shown shown : SHOWN) {
            shown.toast.cancel();
        }
        SHOWN.clear();
    }

    static void cancel(Context context) {
        Iterator<Shown> it = SHOWN.iterator();
        while (it.hasNext()) {
            Shown shown = it.next();
            // Contexts are compared by identity, so only toasts created with that exact context
            // are cancelled. Toasts shown through the application fallback stay.
            if (shown.context == context) {
                shown.toast.cancel();
                it.remove();
            }
        }
    }

    public static Builder with(Context context) {
        // A null context falls back to the application passed to init. Before init runs, that is
        // null too.
        return new Builder(context == null ? application : context);
    }

    static class Shown {
        final Context context;
        final Toast toast;

        Shown(Context context, Toast toast) {
            this.context = context;
            this.toast = toast;
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence text;
        private int gravity;
        private int xOffset;
        private int yOffset;
        private int duration;

        Builder(Context context) {
            this.context = context;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        /**
         * In milliseconds; 3500 or more shows the toast long.
         */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public void show() {
            ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(context));
            binding.tvContent.setText(text);
            Toast toast = new Toast(context);
            toast.setView(binding.getRoot());
            // The platform has only two lengths, so a duration of 2000 shows short and 3500 shows
            // long. An unset duration of 0 shows short.
            toast.setDuration(duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            // gravity and both offsets stay 0 unless gravity() was called.
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
            SHOWN.add(new Shown(context, toast));
        }
    }
}

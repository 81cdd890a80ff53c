/*
 * Fetches images over HTTP on a shared pool of two worker threads, decodes them, clips them to a
 * rounded rectangle and hands the result back to the ImageView. showImageRounded sets the
 * placeholder on the caller's thread. load and round then run on a worker, and only a non-null
 * bitmap is posted back. Failures while loading are logged and yield null rather than an exception
 * to the caller.
 */
package cn.elreza.gamepad.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the network off the main thread.
 */
class ImageUtils {

    private static final ImageUtils instance = new ImageUtils();

    /**
     * At most two downloads run at once; further requests wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    static ImageUtils getInstance() {
        return instance;
    }

    /**
     * Shows the placeholder at once, then the image at url with rounded corners. The placeholder
     * stays if the image cannot be had.
     */
    void showImageRounded(final String url, final ImageView imageView, int placeholderResId, final int cornerRadius) {
        imageView.setImageResource(placeholderResId);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url, cornerRadius);
                if (bitmap != null) {
                    // The bitmap is set through post, so the view is touched on its own thread
                    // rather than on the worker.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns null if opening, reading or decoding fails, or if the bytes are not a decodable
     * image.
     */
    private static Bitmap load(String url, int cornerRadius) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream in = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                return bitmap == null ? null : round(bitmap, cornerRadius);
            } finally {
                // The connection is released whether or not reading succeeds.
                connection.disconnect();
            }
        } catch (Exception e) {
            Logger.log("ImageUtils", "cannot load " + url + ": " + e);
            return null;
        }
    }

    private static Bitmap round(Bitmap source, int radius) {
        // A new ARGB_8888 bitmap of the same size keeps the pixels outside the rounded rectangle
        // transparent.
        Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The clamped shader paints the source only inside the rounded shape; for example, radius
        // 8 on a 100x100 image trims each corner along an 8-pixel arc.
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return rounded;
    }
}

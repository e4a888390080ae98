package com.instabug.chat.annotation.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Helper to blur bitmap.
 * This class helps blurring the original Bitmap using a {@link RenderScript}.
 */
public abstract class BitmapBlur {

    /**
     * Take Bitmap as input and returns a blurred copy of that bitmap
     *
     * @return the copy of the input bitmap after applying blur.
     */
    public static Bitmap blur(Bitmap bitmap, Context context) {
        // The blur result is written into this mutable copy, so the caller's bitmap is left
        // unchanged.
        Bitmap mutableBitmap = bitmap.copy(bitmap.getConfig(), true);

        RenderScript renderScript = RenderScript.create(context);

        Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // The output reuses the input's type, so its size and format match the copy that copyTo
        // fills.
        Allocation output = Allocation.createTyped(renderScript, input.getType());

        //Intrinsic Gausian blur filter
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        try {
            // ScriptIntrinsicBlur accepts radii above 0 up to 25; values outside that range throw.
            script.setRadius(18);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(mutableBitmap);
        } finally {
            // This runs even when blurring throws, so the native RenderScript resources are
            // released on every call.
            input.destroy();
            if (output != null)
                output.destroy();
            if (script != null)
                script.destroy();
            if (renderScript != null)
                renderScript.destroy();
        }

        return mutableBitmap;
    }
}

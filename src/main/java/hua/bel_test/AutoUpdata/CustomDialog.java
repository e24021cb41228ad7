/*
 * Builds a dialog from a layout and theme style, then sizes, places and animates its window right
 * after the content view is set. The constructors chain toward the seven-argument form, which does
 * the work. The three-argument form supplies full width, wrapped height and centre gravity. The
 * six-argument form adds the pop_anim_style animation.
 */
package hua.bel_test.AutoUpdata;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import hua.bel_test.R;

/**
 * Dialog whose window takes the given width and height (full width and wrapped height by
 * default), placed by gravity, with a window animation style.
 */
public class CustomDialog extends Dialog {

    // 自定义dialog
    public CustomDialog(Context context, int layout, int style) {

        this(context, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, layout, style,
                Gravity.CENTER);
    }

    public CustomDialog(Context context, int width, int height, int layout,
                        int style, int gravity) {

        this(context, width, height, layout, style, gravity,
                R.style.pop_anim_style);
    }

    public CustomDialog(Context context, int width, int height, int layout,
                        int style, int gravity, int anim) {

        super(context, style);
        setContentView(layout);
        // The attributes are read, changed and written back with setAttributes, so the new size
        // and gravity apply to the window.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
        window.setWindowAnimations(anim);
    }
}

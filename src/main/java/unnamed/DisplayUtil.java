/*
 * Static helpers for screens: dp-to-pixel rounding, image load width, two-decimal price text,
 * resource lookup by name, network and login checks, and bitmap drawing, greying and JPEG
 * encoding. None of them keeps state; checkLogin reads the shared static UrlConfig.loginStr.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;

/**
 * 界面常用的小工具：尺寸换算、价格格式、资源查找、位图处理、网络与登录状态
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp 转为像素，四舍五入 */
    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.0, so 5 px.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 图片的加载宽度：图片宽度未知（0）时取容器宽度；limitToContainer 为 true 时不超过容器宽度
     */
    public static int loadWidth(int containerWidth, int imageWidth, boolean limitToContainer) {
        // Take a container width of 720: an image width of 0 gives 720, and an image width of 1080
        // gives 720 with the limit on but 1080 with it off.
        if (imageWidth <= 0) {
            return containerWidth;
        }
        if (limitToContainer && imageWidth > containerWidth) {
            return containerWidth;
        }
        return imageWidth;
    }

    /** 金额保留两位小数，如 12.5 显示为 "12.50" */
    public static String formatMoney(double money) {
        // A DecimalFormat built from a pattern uses the default locale's symbols, so the separator
        // may be a comma; 3 becomes "3.00".
        return new DecimalFormat("0.00").format(money);
    }

    /** 文本形式的价格保留两位小数；不是数字时原样返回 */
    public static String formatPrice(String price) {
        try {
            // Spaces are trimmed before parsing, so " 8.5 " gives "8.50"; only
            // NumberFormatException is caught, so text such as "free" comes back unchanged.
            return formatMoney(Double.parseDouble(price.trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** 按名称查找 drawable 资源，没有时返回 0 */
    public static int getDrawableId(Context context, String name) {
        if (name == null || name.equals("")) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** 按名称查找 layout 资源，没有时返回 0 */
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** 有可用的网络连接时返回 true */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no default network, so both that case and a
        // network that is not yet connected give false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 已登录（有登录串）时返回 true */
    public static boolean checkLogin(Context context) {
        // The context is not read; the login state is only as current as whatever last set
        // UrlConfig.loginStr.
        return UrlConfig.loginStr != null && !UrlConfig.loginStr.equals("");
    }

    /** 把 Drawable 画到同样大小的位图上 */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so both sides are clamped to at least 1
        // px, because createBitmap rejects sizes of zero or less.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, so they must be set before draw; this also leaves the
        // drawable with these bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** 图标做成加载中占位用的灰色半透明版本 */
    public static Bitmap processIcon(Bitmap icon) {
        Bitmap result = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // 128 of 255 draws the grey copy at about half opacity onto a new transparent bitmap; the
        // input bitmap is not changed.
        paint.setAlpha(128);
        canvas.drawBitmap(icon, 0, 0, paint);
        return result;
    }

    /** 位图压缩为 JPEG 字节；recycle 为 true 时随后回收该位图 */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Recycling only after compress matters, since a recycled bitmap can no longer be read.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}

/*
 * Static helpers used across the app for email checks, hiding the soft keyboard, screen
 * orientation, numeric strings, HTML-to-span conversion, file-size text and authenticated
 * requests. The cookie helpers work as a pair: buildAuthHeaders builds one Cookie header and an
 * Authorization header, and it also stores each non-empty value in the WebView CookieManager for
 * the base URL through addCookie. buildAuthHeaders reads the optional cookie values from static
 * fields on UdemyAPIRequestInterceptor at call time, so whatever those fields hold then is what
 * gets sent.
 */
package com.veltaren.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.interfaces.NetworkConfiguration;

import java.net.HttpCookie;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

public class Utils {

    public static final HashMap cache = new HashMap();
    public static final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9!#$%&'*+/=?^_`{|}~.\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    public static boolean isValidEmailString(String email) {
        return emailPattern.matcher(email).matches();
    }

    public static void hideKeyboard(Context context, View view) {
        try {
            // With no view given, a new unattached View supplies the window token; any exception
            // from the lookup or call is logged, never thrown.
            if (view == null) {
                view = new View(context);
            }
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Throwable e) {
            L.logException(e);
        }
    }

    @Deprecated
    public static int getScreenOrientation(Activity activity) {
        Display defaultDisplay = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // A width strictly less than the height returns 1, otherwise 2, so a square display counts
        // as 2; these values match Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE.
        return point.x < point.y ? 1 : 2;
    }

    public static boolean isNumeric(String value, boolean logError) {
        // Null and "" return false before parsing and are never logged.
        if (org.apache.commons.lang3.StringUtils.isEmpty(value)) {
            return false;
        }
        try {
            // parseLong accepts a leading sign, so "-5" is numeric, while "1.5" and values beyond
            // the long range fail and return false.
            Long.parseLong(value);
            return true;
        } catch (Throwable e) {
            if (logError) {
                L.logException(e);
            }
            return false;
        }
    }

    public static SpannableStringBuilder parseHtml(String html) {
        Spanned fromHtml = Html.fromHtml(html);
        // The HTML links are captured before Linkify runs, because Linkify.addLinks with a nonzero
        // mask removes the URLSpans already on the text.
        URLSpan[] urlSpans = fromHtml.getSpans(0, fromHtml.length(), URLSpan.class);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromHtml);
        int length = spannableStringBuilder.length();
        // getTrimmedLength also counts leading whitespace, but the loop below only strips the
        // tail, such as the newlines that paragraph tags leave at the end.
        if (spannableStringBuilder.length() > TextUtils.getTrimmedLength(spannableStringBuilder)) {
            spannableStringBuilder = new SpannableStringBuilder(spannableStringBuilder);
            // Drop trailing whitespace and control characters
            int i = length;
            while (i > 0 && spannableStringBuilder.charAt(i - 1) <= ' ') {
                i--;
            }
            spannableStringBuilder.delete(i, length);
        }
        // Mask 1 is Linkify.WEB_URLS, so only web addresses are turned into links here.
        Linkify.addLinks(spannableStringBuilder, 1);
        // Puts the captured HTML links back at their original offsets, next to any web links
        // Linkify found.
        for (URLSpan urlSpan : urlSpans) {
            spannableStringBuilder.setSpan(urlSpan, fromHtml.getSpanStart(urlSpan), fromHtml.getSpanEnd(urlSpan), 0);
        }
        return spannableStringBuilder;
    }


    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            // Zero and negative sizes return "0" with no unit.
            return "0";
        }
        String[] units = new String[]{"B", "kB", "MB", "GB", "TB", "PB", "EB"};
        // The exponent is floor(log base 1024 of bytes). For example, 20000 gives 1, and 20000 /
        // 1024 formats as "19.5 kB". Long.MAX_VALUE is below 1024^7, so the index never passes 6
        // ("EB").
        int log10 = (int) (Math.log10((double) bytes) / Math.log10(1024.0d));
        // The pattern shows at most one decimal and group separators in the default locale, so
        // 1023 gives "1,023 B".
        return new DecimalFormat("#,##0.#").format(((double) bytes) / Math.pow(1024.0d, (double) log10)) + " " + units[log10];
    }

    public static void addCookie(CookieManager cookieManager, String name, String value, String url) {
        // An empty or null name or value skips the cookie silently; a malformed url throws inside
        // the try and is only logged.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(name) && !org.apache.commons.lang3.StringUtils.isEmpty(value)) {
            try {
                URL parsedUrl = new URL(url);
                HttpCookie httpCookie = new HttpCookie(name, value);
                httpCookie.setDomain(parsedUrl.getHost());
                httpCookie.setPath("/");
                httpCookie.setVersion(0);
                // For a version 0 cookie, HttpCookie.toString yields just "name=value", and
                // CookieManager files it under the given url.
                cookieManager.setCookie(url, httpCookie.toString());
            } catch (Throwable e) {
                L.logException(e);
            }
        }
    }

    public static HashMap buildAuthHeaders(NetworkConfiguration networkConfiguration, String accessToken) {
        CookieManager instance = CookieManager.getInstance();
        String clientId = networkConfiguration.getClientKey();
        // client_id and access_token always appear in the header, even when empty, although
        // addCookie skips storing empty values; with client key X and token T it starts
        // "client_id=X; access_token=T".
        String cookieHeader = "client_id=" + clientId + "; access_token=" + accessToken;
        String baseUrl = networkConfiguration.getBaseUrl();
        addCookie(instance, "client_id", clientId, baseUrl);
        addCookie(instance, "access_token", accessToken, baseUrl);
        // The three optional cookies are added only when non-empty and always in this order, each
        // in both the header and the CookieManager.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(UdemyAPIRequestInterceptor.primaryCookieValue)) {
            cookieHeader = cookieHeader + "; " + Constants.primarySecureValue + "=" + UdemyAPIRequestInterceptor.primaryCookieValue;
            addCookie(instance, Constants.primarySecureValue, UdemyAPIRequestInterceptor.primaryCookieValue, baseUrl);
        }
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(UdemyAPIRequestInterceptor.secondaryCookieValue)) {
            cookieHeader = cookieHeader + "; " + Constants.secondarySecureValue + "=" + UdemyAPIRequestInterceptor.secondaryCookieValue;
            addCookie(instance, Constants.secondarySecureValue, UdemyAPIRequestInterceptor.secondaryCookieValue, baseUrl);
        }
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(UdemyAPIRequestInterceptor.visitorUuid)) {
            cookieHeader = cookieHeader + "; __udmy_2_v57r=" + UdemyAPIRequestInterceptor.visitorUuid;
            addCookie(instance, "__udmy_2_v57r", UdemyAPIRequestInterceptor.visitorUuid, baseUrl);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("Cookie", cookieHeader);
        // With token T the result holds "Cookie" and "Authorization" = "Bearer T".
        hashMap.put("Authorization", "Bearer " + accessToken);
        return hashMap;
    }
}

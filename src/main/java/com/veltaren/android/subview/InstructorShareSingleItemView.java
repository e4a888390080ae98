/*
 * A row showing one instructor link with a category label, the link text and an icon, which opens
 * the link in another app when clicked. Each constructor injects analytics through the application
 * component, so UdemyApplication.instance must already exist. The setters find their child views
 * by id on each call, so the row layout must be inflated before they are used. The text-view
 * getters return null until their matching setter has run.
 */
package com.veltaren.android.subview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coil.Coil;
import coil.request.ImageRequest;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.analytics.InstructorAnalytics;
import com.veltaren.android.commonui.util.NetworkStatus;
import com.veltaren.android.ufg.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class InstructorShareSingleItemView extends LinearLayout implements View.OnClickListener {
    public String linkCategory;
    public String linkUrl;
    @Inject public InstructorAnalytics analytics;

    public ImageView linkCategoryImage;
    public TextView linkCategoryTextView;
    public TextView linkTextView;

    public InstructorShareSingleItemView(Context context) {
        super(context);
        UdemyApplication.instance.getAppComponent().inject(this);
    }

    public InstructorShareSingleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        UdemyApplication.instance.getAppComponent().inject(this);
    }

    public InstructorShareSingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        UdemyApplication.instance.getAppComponent().inject(this);
    }

    public TextView getLinkCategoryTextView() {
        return linkCategoryTextView;
    }

    public void setLinkCategoryTextView(String category) {
        // Keeps the category in linkCategory as well as on screen, because onClick needs it both
        // for analytics and as a precondition.
        linkCategoryTextView = findViewById(R.id.share_title);
        linkCategory = category;
        linkCategoryTextView.setText(category);
    }

    public TextView getLinkTextView() {
        return linkTextView;
    }

    public void setShareLinkText(String link) {
        linkTextView = findViewById(R.id.share_link);
        // linkUrl is the string that onClick later parses into the ACTION_VIEW intent's Uri.
        linkUrl = link;
        linkTextView.setText(link);
    }

    public ImageView getLinkCategoryImage() {
        // Looks the image view up again on each call instead of returning a cached value.
        linkCategoryImage = findViewById(R.id.share_image);
        return linkCategoryImage;
    }

    public void setLineVisibility(int visibility) {
        View view = findViewById(R.id.margin_line);
        view.setVisibility(visibility);
    }

    public void setLinkCategoryImage(Integer imageRes) {
        linkCategoryImage = findViewById(R.id.share_image);
        ImageRequest.Builder builder = new ImageRequest.Builder(getContext());
        builder.data(imageRes);
        builder.target(linkCategoryImage);
        builder.build();
        Coil coil = Coil.INSTANCE;
        // Always fails after the request has been built.
        throw new IllegalStateException("Unsupported");
    }

    @Override
    public final void onClick(View v) {
        // Acts only when neither linkUrl nor linkCategory fails the StringUtils.c check and the
        // network is not reported as disconnected; otherwise the click is ignored with no
        // feedback.
        if (!StringUtils.c(linkUrl) && !StringUtils.c(linkCategory) && !NetworkStatus.isDisconnected()) {
            analytics.logEvent("Instructor contact clicked on link ", linkCategory);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            getContext().startActivity(intent);
        }
    }

}

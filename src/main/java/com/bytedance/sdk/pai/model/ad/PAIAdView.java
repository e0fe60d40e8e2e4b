package com.bytedance.sdk.pai.model.ad;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/** The views an ad draws itself in: its images, its video and the video's cover. */
public class PAIAdView {
    /**
     * Each setter replaces the earlier value, and any view left unset stays null.
     */
    private List<ImageView> imageViews;
    private View videoView;
    private ImageView coverImageView;

    public void setImageViews(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }

    public void setCoverImageView(ImageView coverImageView) {
        this.coverImageView = coverImageView;
    }
}

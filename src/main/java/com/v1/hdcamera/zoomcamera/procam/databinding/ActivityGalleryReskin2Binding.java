package com.v1.hdcamera.zoomcamera.procam.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_gallery_reskin_2 (also named databinding.GalleryBinding). */
public final class ActivityGalleryReskin2Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout ctlNoData;
    public final ConstraintLayout ctlPicture;
    public final ConstraintLayout ctlVideo;
    public final FrameLayout frAdBottom;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivFavorite;
    public final AppCompatImageView ivPicture;
    public final AppCompatImageView ivVideo;
    public final RecyclerView rcvItemGallery;
    public final TextView tvContent;
    public final TextView tvGoToCamera;
    public final TextView tvPicture;
    public final TextView tvVideo;
    // the same views under the names the screens use
    public final AppCompatImageView btTakePic;
    public final AppCompatImageView btnImage;
    public final TextView btTakeVideo;
    public final ConstraintLayout layoutImage;
    public final ConstraintLayout layoutVideo;
    public final TextView textImage;
    public final AppCompatImageView tvIcImage;
    public final TextView textVideo;
    public final AppCompatImageView tvIcVideo;
    public final TextView hintText;
    public final RecyclerView recycleView;
    public final RecyclerView galleryList;
    public final FrameLayout flAds;

    public ActivityGalleryReskin2Binding(ConstraintLayout root, ConstraintLayout ctlNoData, ConstraintLayout ctlPicture, ConstraintLayout ctlVideo, FrameLayout frAdBottom, AppCompatImageView ivBack, AppCompatImageView ivFavorite, AppCompatImageView ivPicture, AppCompatImageView ivVideo, RecyclerView rcvItemGallery, TextView tvContent, TextView tvGoToCamera, TextView tvPicture, TextView tvVideo) {
        this.root = root;
        this.ctlNoData = ctlNoData;
        this.ctlPicture = ctlPicture;
        this.ctlVideo = ctlVideo;
        this.frAdBottom = frAdBottom;
        this.ivBack = ivBack;
        this.ivFavorite = ivFavorite;
        this.ivPicture = ivPicture;
        this.ivVideo = ivVideo;
        this.rcvItemGallery = rcvItemGallery;
        this.tvContent = tvContent;
        this.tvGoToCamera = tvGoToCamera;
        this.tvPicture = tvPicture;
        this.tvVideo = tvVideo;
        this.btTakePic = ivBack;
        this.btnImage = ivFavorite;
        this.btTakeVideo = tvGoToCamera;
        this.layoutImage = ctlPicture;
        this.layoutVideo = ctlVideo;
        this.textImage = tvPicture;
        this.tvIcImage = ivPicture;
        this.textVideo = tvVideo;
        this.tvIcVideo = ivVideo;
        this.hintText = tvContent;
        this.recycleView = rcvItemGallery;
        this.galleryList = rcvItemGallery;
        this.flAds = frAdBottom;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

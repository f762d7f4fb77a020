package com.v1.hdcamera.zoomcamera.procam.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_item_view_photo_detail_reskin_2 (also named app.ui.binding.ItemDetailBinding). */
public final class ActivityItemViewPhotoDetailReskin2Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout ctlDelete;
    public final ConstraintLayout ctlEdit;
    public final ConstraintLayout ctlFavorite;
    public final ConstraintLayout ctlMore;
    public final ConstraintLayout ctlShare;
    public final FrameLayout frAdBottom;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivFavorite;
    public final AppCompatImageView ivGallery;
    public final AppCompatImageView ivMore;
    public final RecyclerView rcvItemPhotoDetail;
    public final TextView tvStatus;
    public final TextView tvTime;
    // the same views under the names the screens use
    public final AppCompatImageView backButton;
    public final ConstraintLayout editButton;
    public final ConstraintLayout shareButton;
    public final ConstraintLayout deleteButton;
    public final ConstraintLayout infoButton;
    public final ConstraintLayout favoriteButton;
    public final AppCompatImageView cameraButton;
    public final FrameLayout bannerContainer;
    public final RecyclerView mediaRecyclerView;
    public final TextView hintText;
    public final AppCompatImageView favoriteIcon;
    public final TextView dateText;

    public ActivityItemViewPhotoDetailReskin2Binding(ConstraintLayout root, ConstraintLayout ctlDelete, ConstraintLayout ctlEdit, ConstraintLayout ctlFavorite, ConstraintLayout ctlMore, ConstraintLayout ctlShare, FrameLayout frAdBottom, AppCompatImageView ivBack, AppCompatImageView ivFavorite, AppCompatImageView ivGallery, AppCompatImageView ivMore, RecyclerView rcvItemPhotoDetail, TextView tvStatus, TextView tvTime) {
        this.root = root;
        this.ctlDelete = ctlDelete;
        this.ctlEdit = ctlEdit;
        this.ctlFavorite = ctlFavorite;
        this.ctlMore = ctlMore;
        this.ctlShare = ctlShare;
        this.frAdBottom = frAdBottom;
        this.ivBack = ivBack;
        this.ivFavorite = ivFavorite;
        this.ivGallery = ivGallery;
        this.ivMore = ivMore;
        this.rcvItemPhotoDetail = rcvItemPhotoDetail;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.backButton = ivBack;
        this.editButton = ctlEdit;
        this.shareButton = ctlShare;
        this.deleteButton = ctlDelete;
        this.infoButton = ctlMore;
        this.favoriteButton = ctlFavorite;
        this.cameraButton = ivGallery;
        this.bannerContainer = frAdBottom;
        this.mediaRecyclerView = rcvItemPhotoDetail;
        this.hintText = tvStatus;
        this.favoriteIcon = ivFavorite;
        this.dateText = tvTime;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Collects the photo edit screen's views and exposes many of them under several field names. Each
 * alias group is filled by one chained assignment, so every name in a group holds the very same
 * object. The constructor stores the root and twenty-three passed-in views and fills the alias
 * groups from them. It then finds eight more views under root with findViewById, so any of those
 * eight is null when the layout lacks its id. inflate does no work itself and returns whatever
 * PhotoEditInflater produces.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.v1.hdcamera.zoomcamera.procam.R;
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView;

import app.photoedit.ui.PhotoEditInflater;

/**
 * The one binding of activity_photo_edit_reskin_2 (also named PhotoEditBinding,
 * PhotoEditActivityBinding and ActivityPhotoEditReskin2Binding). The handlers read the same views
 * under several names: each alias below is the view of the layout id it is assigned from.
 */
public final class PhotoEditBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clView, topPanel, toolbarPanel;
    public final ConstraintLayout cstSmallView, sidePanel;
    public final FrameLayout drawView, layoutDraw, toolContainer, toolPanel;
    public final FrameLayout frAdBottom, frBanner;
    public final ImageView imgMoreFull;
    public final AppCompatImageView ivBack, btnBack;
    public final ImageView ivDone, ivDoneSmallView, ivMore, ivNone, ivNoneSmallView;
    public final FragmentContainerView layoutContainer, fragmentContainer, layoutFragment, editContainer;
    public final LogoView logoView, editorView;
    public final ProgressBar pbLoading, progressView, loadingCategory, loadingLayout;
    public final ProgressBar pbLoadingFull, emptyView, loadingCategoryFull;
    public final RecyclerView rcvFrameCategory, rcvSliding, rvCategory;
    public final RecyclerView rcvFrameCategoryFull, rcvSlidingPreview, rvCategoryFull;
    public final RecyclerView rcvFrameData, rcvSettings, rvEffect;
    /** The "no frame" buttons of the small and full panels: shown for frames, hidden for stickers. */
    public final View layoutFrameCategory, layoutFrameItems;
    public final RecyclerView rcvFrameDataFull, rcvBackground, rvEffectFull;
    public final RecyclerView rcvMenuItem, rvMenu, menuLayout, layoutBottomMenu, bottomPanel, bottomBar;
    public final ConstraintLayout rootPickImageFull;
    public final TextView tvSave, btnSave, tvApply;
    public final TextView tvTitle;
    public final FrameLayout layoutLogoContainer;
    public final ImageView btnUndo, btnRedo, btnDeselect, btnReset, btnBackground, btnSticker;
    public final RecyclerView rvLayer;
    /** The panels' size and close buttons under the names the sticker panel attaches to: more (small to full), less, done (small), done (full). */
    public final ImageView btnColor, btnGradient, btnImage, btnBlur;

    /**
     * Many neighbouring parameters share a type, for example six ImageViews in a row. Two swapped
     * arguments compile but silently wire the wrong views, so the caller's argument order must
     * match this list exactly.
     */
    public PhotoEditBinding2(ConstraintLayout root, ConstraintLayout clView, ConstraintLayout cstSmallView,
            FrameLayout drawView, FrameLayout frAdBottom, ImageView imgMoreFull, AppCompatImageView ivBack,
            ImageView ivDone, ImageView ivDoneSmallView, ImageView ivMore, ImageView ivNone,
            ImageView ivNoneSmallView, FragmentContainerView layoutContainer, LogoView logoView,
            ProgressBar pbLoading, ProgressBar pbLoadingFull, RecyclerView rcvFrameCategory,
            RecyclerView rcvFrameCategoryFull, RecyclerView rcvFrameData, RecyclerView rcvFrameDataFull,
            RecyclerView rcvMenuItem, ConstraintLayout rootPickImageFull, TextView tvSave, TextView tvTitle) {
        this.root = root;
        // Java evaluates a chained assignment right to left: toolbarPanel gets clView, then
        // topPanel and clView get the same value.
        this.clView = this.topPanel = this.toolbarPanel = clView;
        this.cstSmallView = this.sidePanel = cstSmallView;
        // Four names, one FrameLayout. Hiding toolPanel also hides drawView, layoutDraw and
        // toolContainer, because they are one object.
        this.drawView = this.layoutDraw = this.toolContainer = this.toolPanel = drawView;
        this.frAdBottom = this.frBanner = frAdBottom;
        this.imgMoreFull = imgMoreFull;
        this.ivBack = this.btnBack = ivBack;
        this.ivDone = ivDone;
        this.ivDoneSmallView = ivDoneSmallView;
        this.ivMore = ivMore;
        this.ivNone = ivNone;
        this.ivNoneSmallView = ivNoneSmallView;
        // All four container names reach one FragmentContainerView; no name here refers to a
        // separate container.
        this.layoutContainer = this.fragmentContainer = this.layoutFragment = this.editContainer = layoutContainer;
        this.logoView = this.editorView = logoView;
        // pbLoading also serves as progressView, loadingCategory and loadingLayout, so showing or
        // hiding any one of them changes all four.
        this.pbLoading = this.progressView = this.loadingCategory = this.loadingLayout = pbLoading;
        // emptyView is this same ProgressBar, not a separate empty-state view.
        this.pbLoadingFull = this.emptyView = this.loadingCategoryFull = pbLoadingFull;
        this.rcvFrameCategory = this.rcvSliding = this.rvCategory = rcvFrameCategory;
        this.rcvFrameCategoryFull = this.rcvSlidingPreview = this.rvCategoryFull = rcvFrameCategoryFull;
        // rcvFrameData doubles as rcvSettings and rvEffect. Setting an adapter through one name
        // replaces the adapter seen through the other two.
        this.rcvFrameData = this.rcvSettings = this.rvEffect = rcvFrameData;
        // Declared as View, so callers need a cast to use ImageView members through these two
        // names.
        this.layoutFrameCategory = ivNoneSmallView;
        this.layoutFrameItems = ivNone;
        this.rcvFrameDataFull = this.rcvBackground = this.rvEffectFull = rcvFrameDataFull;
        // Six names for the one menu RecyclerView; a layout manager or adapter set through any of
        // them applies to all six.
        this.rcvMenuItem = this.rvMenu = this.menuLayout = this.layoutBottomMenu = this.bottomPanel = this.bottomBar = rcvMenuItem;
        this.rootPickImageFull = rootPickImageFull;
        // tvSave, btnSave and tvApply are one TextView, so its text and click listener are shared
        // by all three names.
        this.tvSave = this.btnSave = this.tvApply = tvSave;
        this.tvTitle = tvTitle;
        // Views the inflater does not check: looked up by their own ids.
        this.layoutLogoContainer = root.findViewById(R.id.layoutLogoContainer);
        this.btnUndo = root.findViewById(R.id.btnUndo);
        this.btnRedo = root.findViewById(R.id.btnRedo);
        this.btnDeselect = root.findViewById(R.id.btnDeselect);
        this.btnReset = root.findViewById(R.id.btnReset);
        this.btnBackground = root.findViewById(R.id.btnBackground);
        this.btnSticker = root.findViewById(R.id.btnSticker);
        this.rvLayer = root.findViewById(R.id.rvLayer);
        // These four add no new views; they are second names for imgMoreFull, ivMore,
        // ivDoneSmallView and ivDone, stored earlier in this constructor.
        this.btnColor = imgMoreFull;
        this.btnGradient = ivMore;
        this.btnImage = ivDoneSmallView;
        this.btnBlur = ivDone;
    }

    /**
     * Static, so callers write PhotoEditBinding2.inflate(inflater). It passes the inflater through
     * unchanged and returns the result of PhotoEditInflater's invoke.
     */
    public static PhotoEditBinding2 inflate(LayoutInflater inflater) {
        return PhotoEditInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getRoot() {
        // root is the top ConstraintLayout and also the search root for the eight findViewById
        // lookups above.
        return root;
    }
}

/*
 * Gives typed access to the twenty-two views of the fg_pet_camera layout: a GL surface, filter and
 * sticker bars with their lists, a seek bar, a StickerView and several image views and nested
 * layouts. The inflate overloads inflate that layout and pass its root to bind, which looks up
 * every child by id, throws with the resource name of the first one missing, and otherwise passes
 * all of them in one positional constructor call along with the root cast to ConstraintLayout. The
 * binding only holds these references and sets nothing on the views.
 */
package app.binding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.batterymanager.view.StickerView;
import com.fullstack.AnimalTranslator.R;

public final class FragmentPetCameraBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout; bind casts the given root to it rather than looking it up,
     * unlike bottomLayout, bottomLayout2 and topLineLayout, which are ConstraintLayouts found by
     * id inside it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImage;

    /**
     * Found under the id bottom, and bottomLayout2 under bottom2.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout bottomLayout2;

    @NonNull
    public final LinearLayout bottomLineLayout;

    /**
     * clearFilterLayout is a LinearLayout from clearFilter while closeFilterLayout is a
     * RelativeLayout from closeFilter; changing either view in the layout to a class that is not
     * its field type makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout clearFilterLayout;

    @NonNull
    public final RelativeLayout closeFilterLayout;

    @NonNull
    public final ImageView closeStickerImage;

    /**
     * Found under the id cswitch.
     */
    @NonNull
    public final ImageView cameraSwitchImage;

    @NonNull
    public final LinearLayout filterBarLayout;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final ImageView galleryImage;

    /**
     * Found under glview; the binding stores this GLSurfaceView as found and sets nothing on it.
     */
    @NonNull
    public final GLSurfaceView glView;

    /**
     * Found under the id seekbar.
     */
    @NonNull
    public final AppCompatSeekBar filterSeekBar;

    @NonNull
    public final LinearLayout showFilterLayout;

    @NonNull
    public final LinearLayout showStickerLayout;

    @NonNull
    public final LinearLayout stickerBarLayout;

    /**
     * stickerTabList comes from stickerTabs and stickerList from stickers; both are RecyclerViews,
     * so mixing them up in the constructor call would still compile.
     */
    @NonNull
    public final RecyclerView stickerTabList;

    /**
     * Found under stickerView and typed as StickerView; if the layout holds another class under
     * that id, the assignment in bind throws ClassCastException instead of the missing-id
     * exception.
     */
    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final RecyclerView stickerList;

    /**
     * Found under takePhoto, and takePhoto2Image under takePhoto2; both are plain ImageViews.
     */
    @NonNull
    public final ImageView takePhotoImage;

    @NonNull
    public final ImageView takePhoto2Image;

    @NonNull
    public final ConstraintLayout topLineLayout;

    /**
     * Assigns the arguments in order with no checks. Parameters repeat types, six ImageView, six
     * LinearLayout, three RecyclerView and three ConstraintLayout after the root, so two swapped
     * arguments of one type still compile and bind the wrong views; keep this order in step with
     * the call in bind.
     */
    public FragmentPetCameraBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView backImage, @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout bottomLayout2, @NonNull LinearLayout bottomLineLayout,
            @NonNull LinearLayout clearFilterLayout, @NonNull RelativeLayout closeFilterLayout,
            @NonNull ImageView closeStickerImage, @NonNull ImageView cameraSwitchImage,
            @NonNull LinearLayout filterBarLayout, @NonNull RecyclerView filterList,
            @NonNull ImageView galleryImage, @NonNull GLSurfaceView glView,
            @NonNull AppCompatSeekBar filterSeekBar, @NonNull LinearLayout showFilterLayout,
            @NonNull LinearLayout showStickerLayout, @NonNull LinearLayout stickerBarLayout,
            @NonNull RecyclerView stickerTabList, @NonNull StickerView stickerView,
            @NonNull RecyclerView stickerList, @NonNull ImageView takePhotoImage,
            @NonNull ImageView takePhoto2Image, @NonNull ConstraintLayout topLineLayout) {
        this.rootView = constraintLayout;
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.bottomLayout2 = bottomLayout2;
        this.bottomLineLayout = bottomLineLayout;
        this.clearFilterLayout = clearFilterLayout;
        this.closeFilterLayout = closeFilterLayout;
        this.closeStickerImage = closeStickerImage;
        this.cameraSwitchImage = cameraSwitchImage;
        this.filterBarLayout = filterBarLayout;
        this.filterList = filterList;
        this.galleryImage = galleryImage;
        this.glView = glView;
        this.filterSeekBar = filterSeekBar;
        this.showFilterLayout = showFilterLayout;
        this.showStickerLayout = showStickerLayout;
        this.stickerBarLayout = stickerBarLayout;
        this.stickerTabList = stickerTabList;
        this.stickerView = stickerView;
        this.stickerList = stickerList;
        this.takePhotoImage = takePhotoImage;
        this.takePhoto2Image = takePhoto2Image;
        this.topLineLayout = topLineLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPetCameraBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups go in alphabetical order of the id names, matching the constructor's argument
        // order, and the first null breaks out with id left at that id. For example, if glview and
        // stickers are both missing, the exception names glview, since stickers comes later and is
        // never tried.
        missingId: {
            id = R.id.back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom2;
            ConstraintLayout bottomLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout2 == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            LinearLayout bottomLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLineLayout == null) {
                break missingId;
            }

            id = R.id.clearFilter;
            LinearLayout clearFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (clearFilterLayout == null) {
                break missingId;
            }

            id = R.id.closeFilter;
            RelativeLayout closeFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeFilterLayout == null) {
                break missingId;
            }

            id = R.id.closeSticker;
            ImageView closeStickerImage = ViewBindings.findChildViewById(rootView, id);
            if (closeStickerImage == null) {
                break missingId;
            }

            id = R.id.cswitch;
            ImageView cameraSwitchImage = ViewBindings.findChildViewById(rootView, id);
            if (cameraSwitchImage == null) {
                break missingId;
            }

            id = R.id.filterBar;
            LinearLayout filterBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterBarLayout == null) {
                break missingId;
            }

            id = R.id.filters;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
            if (galleryImage == null) {
                break missingId;
            }

            id = R.id.glview;
            GLSurfaceView glView = ViewBindings.findChildViewById(rootView, id);
            if (glView == null) {
                break missingId;
            }

            id = R.id.seekbar;
            AppCompatSeekBar filterSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (filterSeekBar == null) {
                break missingId;
            }

            id = R.id.showFilter;
            LinearLayout showFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (showFilterLayout == null) {
                break missingId;
            }

            id = R.id.showSticker;
            LinearLayout showStickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (showStickerLayout == null) {
                break missingId;
            }

            id = R.id.stickerBar;
            LinearLayout stickerBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickerBarLayout == null) {
                break missingId;
            }

            id = R.id.stickerTabs;
            RecyclerView stickerTabList = ViewBindings.findChildViewById(rootView, id);
            if (stickerTabList == null) {
                break missingId;
            }

            id = R.id.stickerView;
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.stickers;
            RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
            if (stickerList == null) {
                break missingId;
            }

            id = R.id.takePhoto;
            ImageView takePhotoImage = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoImage == null) {
                break missingId;
            }

            id = R.id.takePhoto2;
            ImageView takePhoto2Image = ViewBindings.findChildViewById(rootView, id);
            if (takePhoto2Image == null) {
                break missingId;
            }

            id = R.id.top_line;
            ConstraintLayout topLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLineLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root of fg_pet_camera is not a
            // ConstraintLayout.
            return new FragmentPetCameraBinding((ConstraintLayout) rootView, backImage,
                    bottomLayout, bottomLayout2, bottomLineLayout, clearFilterLayout,
                    closeFilterLayout, closeStickerImage, cameraSwitchImage, filterBarLayout,
                    filterList, galleryImage, glView, filterSeekBar, showFilterLayout,
                    showStickerLayout, stickerBarLayout, stickerTabList, stickerView, stickerList,
                    takePhotoImage, takePhoto2Image, topLineLayout);
        }
        // Reached only through a break, so id is always the id whose lookup returned null;
        // getResourceName turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPetCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no layout params from a container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive layout params from it; attaching
        // happens through addView below, and bind runs afterwards either way.
        View root = inflater.inflate(R.layout.fg_pet_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

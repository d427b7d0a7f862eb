/*
 * Wraps the my_pet_page layout, whose root view is itself a RecyclerView, so bind performs no
 * child lookup. inflate builds the tree without attaching to the parent, attaches it by hand when
 * asked, and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fullstack.AnimalTranslator.R;

import androidx.viewbinding.ViewBinding;

public final class MyPetPageBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, because the layout's root is the list itself.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public MyPetPageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPetPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPetPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_pet_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPetPageBinding bind(@NonNull View rootView) {
    // An explicit check, since the @NonNull annotation is not enforced at runtime. A null root
    // fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new MyPetPageBinding((RecyclerView) rootView, recyclerView);
  }
}

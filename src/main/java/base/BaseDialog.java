package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog over a view binding: onCreate inflates it, sets it as the content, then runs initViews
 * and bindListeners.
 */
public abstract class BaseDialog extends Dialog {
    private ViewBinding binding;

    public BaseDialog(Context context) {
        super(context);
    }

    protected abstract ViewBinding inflateBinding(LayoutInflater inflater);

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        bindListeners();
    }
}

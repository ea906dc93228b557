/*
 * Shows a bottom-sheet dialog whose goSetting button notifies an optional GrantListener and then
 * closes the sheet. Every dismissal, whether from that button or from the user closing the sheet,
 * reaches the optional DismissListener through onDismiss. After a goSetting tap, onGranted
 * therefore runs before onDismissed. The caller supplies both listeners through the setters, and a
 * null listener is skipped.
 */
package vn.calmeren.messengerinone.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.calmeren.messengerinone.R;

public class BottomDialogGrantPermissionFragment extends BottomSheetDialogFragment {

    private GrantListener grantListener;
    private DismissListener dismissListener;

    @OnClick(R.id.goSetting)
    void goSetting() {
        if (grantListener != null) {
            grantListener.onGranted();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setGrantListener(GrantListener grantListener) {
        this.grantListener = grantListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_dialog_grant, container, false);
        // Binding here connects the goSetting click to the companion binding class, which calls
        // goSetting.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public interface GrantListener {
        void onGranted();
    }

    public interface DismissListener {
        void onDismissed();
    }
}

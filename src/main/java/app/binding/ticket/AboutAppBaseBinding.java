/*
 * Holds direct references to the views of the about screen: two cards, the share button, text
 * pairs for the app and the device, and the included toolbar's own binding. A concrete subclass
 * supplies every view to the constructor. The constructor passes the binding component, the root
 * and the observed field count to ViewDataBinding, then stores each view once. The fields are
 * final, so they cannot be swapped after construction. The class binds no data itself, so filling
 * the texts is left to whoever holds the binding.
 */
package app.binding.ticket;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Views of layout/about_the_app_activity. */
public abstract class AboutAppBaseBinding extends ViewDataBinding {
    public final CardView cardAboutTheApp;
    public final CardView cardAboutTheDevice;
    public final ConstraintLayout printScreen;
    public final Button shareButton;
    public final TextView textAboutTheApp;
    /**
     * Each text*AboutThe* field has a textInfo* twin with the same suffix, for example
     * textRamAboutTheDevice and textInfoRamAboutTheDevice.
     */
    public final TextView textAboutTheDevice;
    public final TextView textBatteryAboutTheDevice;
    public final TextView textEmailAboutTheApp;
    public final TextView textInfoBatteryAboutTheDevice;
    public final TextView textInfoEmailAboutTheApp;
    public final TextView textInfoModelAboutTheDevice;
    public final TextView textInfoNameAboutTheApp;
    public final TextView textInfoOperationalSystemAboutTheDevice;
    public final TextView textInfoRamAboutTheDevice;
    public final TextView textInfoStorageAboutTheDevice;
    public final TextView textInfoVersionAboutTheApp;
    public final TextView textModelAboutTheDevice;
    public final TextView textNameAboutTheApp;
    public final TextView textOperationalSystemAboutTheDevice;
    public final TextView textRamAboutTheDevice;
    public final TextView textStorageAboutTheDevice;
    public final TextView textVersionAboutTheApp;
    /**
     * The included toolbar layout arrives as its own binding, not as a view, so its views are
     * reached through this field.
     */
    public final ToolbarDefaultBinding toolbar;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to reserve. The views arrive
     * in the same order as the fields they fill, and a subclass must keep that order or views land
     * in the wrong fields.
     */
    protected AboutAppBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardAboutTheApp, CardView cardAboutTheDevice, ConstraintLayout printScreen, Button shareButton,
            TextView textAboutTheApp, TextView textAboutTheDevice, TextView textBatteryAboutTheDevice,
            TextView textEmailAboutTheApp, TextView textInfoBatteryAboutTheDevice, TextView textInfoEmailAboutTheApp,
            TextView textInfoModelAboutTheDevice, TextView textInfoNameAboutTheApp,
            TextView textInfoOperationalSystemAboutTheDevice, TextView textInfoRamAboutTheDevice,
            TextView textInfoStorageAboutTheDevice, TextView textInfoVersionAboutTheApp,
            TextView textModelAboutTheDevice, TextView textNameAboutTheApp,
            TextView textOperationalSystemAboutTheDevice, TextView textRamAboutTheDevice,
            TextView textStorageAboutTheDevice, TextView textVersionAboutTheApp, ToolbarDefaultBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.cardAboutTheApp = cardAboutTheApp;
        this.cardAboutTheDevice = cardAboutTheDevice;
        this.printScreen = printScreen;
        this.shareButton = shareButton;
        this.textAboutTheApp = textAboutTheApp;
        this.textAboutTheDevice = textAboutTheDevice;
        this.textBatteryAboutTheDevice = textBatteryAboutTheDevice;
        this.textEmailAboutTheApp = textEmailAboutTheApp;
        this.textInfoBatteryAboutTheDevice = textInfoBatteryAboutTheDevice;
        this.textInfoEmailAboutTheApp = textInfoEmailAboutTheApp;
        this.textInfoModelAboutTheDevice = textInfoModelAboutTheDevice;
        this.textInfoNameAboutTheApp = textInfoNameAboutTheApp;
        this.textInfoOperationalSystemAboutTheDevice = textInfoOperationalSystemAboutTheDevice;
        this.textInfoRamAboutTheDevice = textInfoRamAboutTheDevice;
        this.textInfoStorageAboutTheDevice = textInfoStorageAboutTheDevice;
        this.textInfoVersionAboutTheApp = textInfoVersionAboutTheApp;
        this.textModelAboutTheDevice = textModelAboutTheDevice;
        this.textNameAboutTheApp = textNameAboutTheApp;
        this.textOperationalSystemAboutTheDevice = textOperationalSystemAboutTheDevice;
        this.textRamAboutTheDevice = textRamAboutTheDevice;
        this.textStorageAboutTheDevice = textStorageAboutTheDevice;
        this.textVersionAboutTheApp = textVersionAboutTheApp;
        this.toolbar = toolbar;
    }
}

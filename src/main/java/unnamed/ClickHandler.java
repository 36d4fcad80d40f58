package unnamed;

/** Kind 4: a tapped server row saves the server's index, updates the main screen and closes the sheet. */
public class ClickHandler {
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.target = target;
    }

    public void onItemClick(int index) {
        ServerSheetFragment sheet = (ServerSheetFragment) target;
        sheet.activity.settings.putInt(index, StringObfuscator.decode(-45815033073894L));
        sheet.activity.applySelection();
        sheet.dismiss();
    }
}

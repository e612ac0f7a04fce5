/*
 * Handler callback that, when a message has arg1 equal to 1, passes its obj as a directory path
 * string to selectDirectory and returns true; any other message returns false.
 */
package jp.quatenex.camera.party;

import android.os.Handler;
import android.os.Message;

class DirectoryChooserMessageHandler implements Handler.Callback {

    final SimpleDirectoryChooserActivity activity;

    DirectoryChooserMessageHandler(SimpleDirectoryChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.arg1 == 1) {
            activity.selectDirectory((String) message.obj);
            return true;
        }
        return false;
    }

}

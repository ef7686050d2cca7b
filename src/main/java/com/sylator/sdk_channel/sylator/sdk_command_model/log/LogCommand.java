package com.sylator.sdk_channel.sylator.sdk_command_model.log;

import com.sylator.sdk_channel.sylator.network_interface_model.Log.SylatorLogRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Log.SylatorLogRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;
import com.sylator.sdk_log_collection.SdkLogCollectionSingleton;

/**
 * Uploads the SDK's collected log to the server, and empties the collection once the server has
 * it.
 */
public class LogCommand extends NetRequestCommand<SylatorLogRequestBean, SylatorLogRespondBean> {

    /**
     * Adds a message to the log the next upload sends.
     */
    public static void setErrorLog(String message) {
        SdkLogCollectionSingleton.getInstance.recordLog(LogCommand.class.getSimpleName(), "setErrorLog", message);
    }

    @Override protected void execute() {

        // The log is read when the command runs, so anything recorded after this point waits for
        // the next upload.
        requestBean.setLogMessage(SdkLogCollectionSingleton.getInstance.getCollectedLog());
        super.execute();
    }

    @Override public void onSdkSuccess(SylatorLogRespondBean respondBean) {

        // Cleared only on success, so a failed upload keeps the log for the next try.
        SdkLogCollectionSingleton.getInstance.clear();
        super.onSdkSuccess(respondBean);
    }
}

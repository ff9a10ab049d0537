/*
 * Gson TypeToken capturing ResultModel<RecordModel>, so nested generic record results can be
 * parsed by type.
 */
package pay.api;

import com.linghit.pay.model.RecordModel;
import com.linghit.pay.model.ResultModel;

import com.google.gson.reflect.TypeToken;

public class RecordResultCallback extends TypeToken<ResultModel<RecordModel>> {

    public RecordResultCallback(RecordCallback recordCallback) {

    }
}

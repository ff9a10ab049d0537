package pay.api;

import com.linghit.pay.model.RecordModel;
import com.linghit.pay.model.ResultModel;

/**
 * Parses the records list; the type comes from RecordResultCallback's token.
 */
public abstract class RecordCallback extends JsonCallback<ResultModel<RecordModel>> {

    public RecordCallback() {
        type = new RecordResultCallback(this).getType();
    }
}

/*
 * Gson TypeToken capturing List<PayParams.Products> for parsing product lists.
 */
package pay.api;

import com.linghit.pay.model.PayParams;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ProductListCallback extends TypeToken<List<PayParams.Products>> {
}

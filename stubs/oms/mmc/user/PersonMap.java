// Stand-in for the maker's user SDK (oms.mmc.user.PersonMap): a person's data as key/value pairs, stored
// serialized in the user database.
package oms.mmc.user;

import java.util.HashMap;

public class PersonMap extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}

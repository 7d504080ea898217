// Stand-in for ActiveAndroid's Delete query: new Delete().from(C.class) starts a delete of C's rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}

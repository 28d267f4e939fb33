// Stand-in for ActiveAndroid's Delete (com.activeandroid.query.Delete), from a library that no
// Maven registry serves: starts a DELETE of the rows of a table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, "DELETE FROM ", false);
    }
}

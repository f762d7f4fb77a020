// Stands in for the minified androidx.sqlite framework database wrapper (a: the platform database).
package o3;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase a) { this.a = a; }
}

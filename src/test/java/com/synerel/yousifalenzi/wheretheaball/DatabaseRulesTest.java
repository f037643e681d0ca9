package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of the progress tables that the level screens rest on. */
public class DatabaseRulesTest extends GameTestBase {

    @Test
    public void checkCloseTellsALostLevelAndKeepsItsAnswerForOtherStates() {
        register("Sara", 0);
        DBconnection db = DBconnection.getInstance(app);
        db.update_close(1, 2);
        db.update_close(2, 1);
        db.get_close(0);
        assertFalse(db.Check_Close(0));
        // level 0's row, left in the shared list by get_close(0), is not taken for level 1
        db.get_close(0);
        assertTrue(db.Check_Close(1));
        assertTrue(db.Check_Close(2));
        assertEquals(30, db.get_close().size());
    }
}

package app.solnefen.android.common.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoneConditionTest {

    @Test
    public void checkListIsDoneWhenEveryItemIsTickedOrItWasDoneBefore() {
        CheckListDoneCondition condition = new CheckListDoneCondition(3, false);
        condition.tick(0);
        condition.tick(2);
        condition.tick(3);
        assertFalse(condition.isDone());
        condition.tick(1);
        assertTrue(condition.isDone());

        assertTrue(new CheckListDoneCondition(3, true).isDone());
        assertFalse(new CheckListDoneCondition(2, null).isDone());
    }
}

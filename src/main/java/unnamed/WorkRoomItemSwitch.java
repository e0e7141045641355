/*
 * Holds an int table indexed by WorkRoomItem ordinal, so a switch can branch on small fixed
 * numbers 1 to 6 rather than on the enum constants themselves.
 */
package unnamed;

import cn.fennevik.ui.main.workroom.WorkRoomItem;

// Maps WorkRoomItem constants to the case indexes of a switch
public class WorkRoomItemSwitch
{
  /**
   * The array is sized by the number of constants WorkRoomItem has at run time. Slots not assigned
   * below stay 0, which matches none of the cases 1 to 6.
   */
  public static final int[] $SwitchMap$cn$fennevik$ui$main$workroom$WorkRoomItem = new int[WorkRoomItem.values().length];
  
  static
  {
    // Each assignment has its own try so that a constant missing at run time, which raises
    // NoSuchFieldError, leaves only its slot at 0 and the rest still filled. For example, if
    // BespeakPage had ordinal 4, slot 4 would hold 2.
    try
    {
      $SwitchMap$cn$fennevik$ui$main$workroom$WorkRoomItem[WorkRoomItem.WorkDatePage.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$cn$fennevik$ui$main$workroom$WorkRoomItem[WorkRoomItem.BespeakPage.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$cn$fennevik$ui$main$workroom$WorkRoomItem[WorkRoomItem.AddCommNotePage.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$cn$fennevik$ui$main$workroom$WorkRoomItem[WorkRoomItem.ShareUserPage.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$cn$fennevik$ui$main$workroom$WorkRoomItem[WorkRoomItem.ChargePage.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$cn$fennevik$ui$main$workroom$WorkRoomItem[WorkRoomItem.PolicyPage.ordinal()] = 6;
    }
    catch (NoSuchFieldError e) {}
  }
}

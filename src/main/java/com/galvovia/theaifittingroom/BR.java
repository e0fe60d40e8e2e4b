/*
 * Fixed integer ids that the binding classes compare in setVariable to tell which layout variable
 * a caller is setting, such as page or viewModel.
 */
package com.galvovia.theaifittingroom;

/** Ids of the bindable variables of the app's layouts, as DataBinderMapperImpl.InnerBrLookup names them */
public class BR {
  /**
   * Id 0 stands for all properties at once in change notifications, so the named variables start
   * at 1.
   */
  public static final int _all = 0;

  public static final int desc = 1;

  public static final int imgRes = 2;

  public static final int imgRs = 3;

  public static final int loadMoreState = 4;

  public static final int onClickBack = 5;

  public static final int onClickCancel = 6;

  public static final int onClickClose = 7;

  public static final int onClickConfirm = 8;

  public static final int onClickJump = 9;

  public static final int onclickAdd = 10;

  public static final int page = 11;

  public static final int position = 12;

  public static final int title = 13;

  public static final int url = 14;

  public static final int viewModel = 15;
}

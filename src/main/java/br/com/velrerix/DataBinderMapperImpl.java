/*
 * Turns the root view of an inflated layout into the binding object for that layout. A static
 * table, LAYOUT_IDS, maps each R.layout resource id to a dense index from 1 to 274. getDataBinder
 * looks up that index and requires the view to carry a tag. It then picks one of six
 * createBindingGroupN methods with the formula (index - 1) / 50. Each group method switches on the
 * index, checks that the tag equals the exact string "layout/" + name + "_0" for its layout, and
 * builds the binding class; any other tag throws IllegalArgumentException. Layouts missing from
 * the table give null, and collectDependencies adds one more mapper alongside this one.
 */
package br.com.velrerix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import app.binding.ticket.AboutAppBinding;
import app.binding.ticket.ActivityBankAccountBinding;
import app.binding.ticket.ActivityDeleteAccountBinding;
import app.binding.ticket.ActivityLoginBinding;
import app.binding.ticket.ActivityPendingPaymentBinding;
import app.binding.ticket.ActivityProfileChatBinding;
import app.binding.ticket.ActivityProfileMenuBinding;
import app.binding.ticket.ActivityTermsOfUseBinding;
import app.binding.ticket.ActivityYoutubeBinding;
import app.binding.ticket.BaseLayoutBinding;
import app.binding.ticket.BaseLayoutNoToolbarBinding;
import app.binding.ticket.BibleFragmentBinding;
import app.binding.ticket.ChangeEmailActivityBinding;
import app.binding.ticket.ChangeEmailFragmentBinding;
import app.binding.ticket.ChangeEmailTokenFragmentBinding;
import app.binding.ticket.ChooseTertiaryGroupActivityBinding;
import app.binding.ticket.ChooseTertiaryGroupItemBinding;
import app.binding.ticket.ConfirmPasswordFragmentBinding;
import app.binding.ticket.ConfirmProfileActionDialogBinding;
import app.binding.ticket.CustomProgressBarBinding;
import app.binding.ticket.DashboardCellActivityBinding;
import app.binding.ticket.DashboardCellItemBinding;
import app.binding.ticket.DeleteAccountDialogFragmentBinding;
import app.binding.ticket.DeleteAccountDialogFragmentSuccessBinding;
import app.binding.ticket.DeleteAccountRvItemBinding;
import app.binding.ticket.DeleteAccountRvItemWithInputBinding;
import app.binding.ticket.DialogChangeEmailSuccessBinding;
import app.binding.ticket.DonationCreditCardHeaderItemBinding;
import app.binding.ticket.DonationCreditCardItemBinding;
import app.binding.ticket.DownloadCategoriesErrorBinding;
import app.binding.ticket.DownloadCategoriesLoadingBinding;
import app.binding.ticket.DownloadDetailActivityBinding;
import app.binding.ticket.DownloadFolderContentActivityBinding;
import app.binding.ticket.DownloadFolderContentFragmentBinding;
import app.binding.ticket.DownloadFolderItemBinding;
import app.binding.ticket.DownloadFolderListFragmentBinding;
import app.binding.ticket.DownloadHomeActivityBinding;
import app.binding.ticket.DownloadHomeFragmentBinding;
import app.binding.ticket.DownloadListFragmentBinding;
import app.binding.ticket.DownloadListItemBinding;
import app.binding.ticket.DownloadListItemResumedBinding;
import app.binding.ticket.DownloadRatingItemBinding;
import app.binding.ticket.DownloadSearchFragmentBinding;
import app.binding.ticket.DownloadViewEmptyBinding;
import app.binding.ticket.DownloadViewEmptySearchBinding;
import app.binding.ticket.DownloadViewErrorBinding;
import app.binding.ticket.EventCalendarActivityBinding;
import app.binding.ticket.EventCalendarFragmentBinding;
import app.binding.ticket.EventCalendarItemBinding;
import app.binding.ticket.EventCalendarMonthItemBinding;
import app.binding.ticket.EventCalendarViewEmptyListBinding;
import app.binding.ticket.EventContactFragmentBinding;
import app.binding.ticket.EventDetailActivityBinding;
import app.binding.ticket.EventDetailFragmentBinding;
import app.binding.ticket.EventDetailTimeScheduleActionItemBinding;
import app.binding.ticket.EventHighlightedFragmentBinding;
import app.binding.ticket.EventHighlightedItemBinding;
import app.binding.ticket.EventHomeActivityBinding;
import app.binding.ticket.EventHomeFragmentBinding;
import app.binding.ticket.EventHomeFragmentToolbarBinding;
import app.binding.ticket.EventListActivityBinding;
import app.binding.ticket.EventListFilterActivityBinding;
import app.binding.ticket.EventListFilterCategoryItemBinding;
import app.binding.ticket.EventListFilterItemBinding;
import app.binding.ticket.EventListFilterOneSelectableItemBinding;
import app.binding.ticket.EventListFilterSelectableItemBinding;
import app.binding.ticket.EventListFilterToolbarBinding;
import app.binding.ticket.EventListFragmentBinding;
import app.binding.ticket.EventRegularItemBinding;
import app.binding.ticket.EventSpeakerInfoFragmentBinding;
import app.binding.ticket.EventSpeakerItemBinding;
import app.binding.ticket.EventSpeakersFragmentBinding;
import app.binding.ticket.EventTicketBuyerInfoViewErrorBinding;
import app.binding.ticket.EventTicketDetailBuyerInfoItemBinding;
import app.binding.ticket.EventTicketDetailFragmentBinding;
import app.binding.ticket.EventTicketDetailItemBinding;
import app.binding.ticket.EventTicketDetailQrCodeItemBinding;
import app.binding.ticket.EventTicketDetailQrCodeSoloItemBinding;
import app.binding.ticket.TicketDetailBindingImpl;
import app.binding.ticket.EventTicketDetailViewPagerBinding;
import app.binding.ticket.EventTicketPurchaseActivityBinding;
import app.binding.ticket.EventTicketPurchaseBilletItemBinding;
import app.binding.ticket.EventTicketPurchaseInfoFieldsChoicesViewBinding;
import app.binding.ticket.EventTicketPurchaseInfoFieldsCustomViewBinding;
import app.binding.ticket.EventTicketPurchaseInfoFieldsEditTextBinding;
import binding.EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding;
import app.binding.ticket.EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding;
import app.binding.ticket.EventTicketPurchaseInfoFieldsUploadViewBinding;
import app.binding.ticket.EventTicketPurchasePaymentFragmentBinding;
import app.binding.ticket.EventTicketPurchasePixItemBinding;
import app.binding.ticket.EventTicketPurchaseSelectTicketsFragmentBinding;
import app.binding.ticket.TicketPurchaseBindingImpl;
import app.binding.ticket.EventTicketPurchaseTicketPaymentItemBinding;
import app.binding.ticket.EventTicketTypeInfoItemBinding;
import app.binding.ticket.EventTicketTypeItemBinding;
import app.binding.ticket.EventTimeScheduleActionItemBinding;
import app.binding.ticket.EventTimeScheduleDayItemBinding;
import app.binding.ticket.EventTimeScheduleFragmentBinding;
import app.binding.ticket.EventTimeScheduleInfoFragmentBinding;
import app.binding.ticket.EventTransactionItemBinding;
import app.binding.ticket.EventTransactionListActivityBinding;
import app.binding.ticket.EventTransactionTicketItemBinding;
import app.binding.ticket.EventViewEmptyBinding;
import app.binding.ticket.EventViewEmptySimpleBinding;
import app.binding.ticket.TicketErrorBindingImpl;
import app.binding.ticket.EventViewErrorSimpleBinding;
import app.binding.ticket.FeelingButtonViewBinding;
import app.binding.ticket.FeelingContentDialogBinding;
import app.binding.ticket.FeelingGoodDialogBinding;
import app.binding.ticket.FeelingItemBinding;
import app.binding.ticket.FeelingMainDialogBinding;
import app.binding.ticket.FeelingPrayDialogBinding;
import app.binding.ticket.FeelingSuccessDialogBinding;
import app.binding.ticket.FeelingTestimonyDialogBinding;
import app.binding.ticket.FragmentConfirmProfileBinding;
import app.binding.ticket.FragmentContactBinding;
import app.binding.ticket.FragmentDonationInfoBinding;
import app.binding.ticket.DonationOptionsBinding;
import app.binding.ticket.DonationValueBinding;
import app.binding.ticket.FragmentDonationsBinding;
import app.binding.ticket.FragmentDownloadLimitBinding;
import app.binding.ticket.FragmentDownloadListBinding;
import app.binding.ticket.FragmentHomePrayerRequestBinding;
import app.binding.ticket.FragmentHomeProDonationsBinding;
import app.binding.ticket.FragmentNewsBinding;
import app.binding.ticket.FragmentProfileConfigurationBinding;
import app.binding.ticket.FragmentProfileEmailAndPasswordBinding;
import app.binding.ticket.FragmentTermsOfUseBinding;
import app.binding.ticket.HomeActivityBinding;
import app.binding.ticket.HomeContentBinding;
import app.binding.ticket.HomeMainBinding;
import app.binding.ticket.HomeMenuGridLargeItemBinding;
import app.binding.ticket.HomeMenuGridSmallItemBinding;
import app.binding.ticket.HomeMenuLinearItemBinding;
import app.binding.ticket.HomeProActivityBinding;
import app.binding.ticket.HomeProContactFragmentBinding;
import app.binding.ticket.HomeProDownloadsFragmentBinding;
import app.binding.ticket.HomeProFragmentBinding;
import app.binding.ticket.HomeProGridNewsItemBinding;
import app.binding.ticket.HomeProHorizontalNewsItemBinding;
import app.binding.ticket.HomeProHorizontalNewsSeeMoreItemBinding;
import app.binding.ticket.HomeProLiveFragmentBinding;
import app.binding.ticket.HomeProNewsFragmentBinding;
import app.binding.ticket.HomeProRadioFragmentBinding;
import app.binding.ticket.ImagePickerDialogFragmentBinding;
import app.binding.ticket.VelrerixPlayerViewBinding;
import app.binding.ticket.ItemBankAccountBinding;
import app.binding.ticket.ItemTermsOfUserBinding;
import app.binding.ticket.LiveDetailAcceptJesusFragmentBinding;
import app.binding.ticket.LiveDetailActivityBinding;
import app.binding.ticket.LiveDetailAskForPrayerFragmentBinding;
import app.binding.ticket.LiveDetailDonationFragmentBinding;
import app.binding.ticket.LiveDetailDonationTypeItemBinding;
import app.binding.ticket.LiveDetailHomeFragmentBinding;
import app.binding.ticket.LiveDetailReactionItemBinding;
import app.binding.ticket.LiveDetailVideoControlsBinding;
import app.binding.ticket.LiveHomeChannelItemBinding;
import app.binding.ticket.LiveHomeFragmentBinding;
import app.binding.ticket.LiveHomeTransmissionItemBinding;
import app.binding.ticket.LoadStateItemBinding;
import app.binding.ticket.MaterialCellActivityBinding;
import app.binding.ticket.MaterialCellDetailActivityBinding;
import app.binding.ticket.MaterialCellItemBinding;
import app.binding.ticket.NewsDetailFragmentBinding;
import app.binding.ticket.NewsItemBinding;
import app.binding.ticket.PageStateItemBinding;
import app.binding.ticket.PaymentnewBilletSuccessFragmentBinding;
import app.binding.ticket.PaymentnewCreditCardHeaderItemBinding;
import app.binding.ticket.PaymentnewCreditCardItemBinding;
import app.binding.ticket.PaymentnewCreditCardSuccessFragmentBinding;
import app.binding.ticket.PaymentnewDonationOptionsFragmentBinding;
import app.binding.ticket.PaymentnewLoadingFragmentBinding;
import app.binding.ticket.PaymentnewPaymentCoreFragmentBinding;
import app.binding.ticket.PaymentnewPaymentDonationValueFragmentBinding;
import app.binding.ticket.PaymentnewPaymentFragmentBinding;
import app.binding.ticket.PaymentnewPixSuccessFragmentBinding;
import app.binding.ticket.PhotoDetailActivityBinding;
import app.binding.ticket.PreachDetailActivityBinding;
import app.binding.ticket.PreachDetailAudioFragmentBinding;
import app.binding.ticket.PreachDetailFragmentBinding;
import app.binding.ticket.PreachDetailTextFragmentBinding;
import app.binding.ticket.PreachFilterActivityBinding;
import app.binding.ticket.PreachHighlightedHomeItemBinding;
import app.binding.ticket.PreachHomeActivityBinding;
import app.binding.ticket.PreachHomeFragmentBinding;
import app.binding.ticket.PreachListAlternativeItemBinding;
import app.binding.ticket.PreachListFragmentBinding;
import app.binding.ticket.PreachListItemBinding;
import app.binding.ticket.PreachSearchActivityBinding;
import app.binding.ticket.PreachSeriesDetailActivityBinding;
import app.binding.ticket.PreachSeriesDetailFragmentBinding;
import app.binding.ticket.PreachSeriesFilterFragmentBinding;
import app.binding.ticket.PreachSeriesFilterSelectableItemBinding;
import app.binding.ticket.PreachSeriesHighlightedItemBinding;
import app.binding.ticket.PreachSeriesHighlightedListFragmentBinding;
import app.binding.ticket.PreachSeriesListAlternativeItemBinding;
import app.binding.ticket.PreachSeriesListFilterItemBinding;
import app.binding.ticket.PreachSeriesListFragmentBinding;
import app.binding.ticket.PreachSeriesListItemBinding;
import app.binding.ticket.PreachSeriesSearchFragmentBinding;
import app.binding.ticket.PreachViewEmptyBinding;
import app.binding.ticket.PreachViewErrorBinding;
import app.binding.ticket.PreachViewLoadBinding;
import app.binding.ticket.ProfileChatChurchItemBinding;
import app.binding.ticket.ProfileChatInfoFragmentBinding;
import app.binding.ticket.ProfileChatUserItemBinding;
import app.binding.ticket.ProfileConfigurationActivityBinding;
import app.binding.ticket.ProfileCustomViewAddressBinding;
import app.binding.ticket.ProfileCustomViewCheckboxBinding;
import app.binding.ticket.ProfileCustomViewChoiceItemBinding;
import app.binding.ticket.ProfileCustomViewChoicesBinding;
import app.binding.ticket.ProfileCustomViewChurchBinding;
import app.binding.ticket.ProfileCustomViewChurchTertiaryGroupItemBinding;
import app.binding.ticket.ProfileCustomViewCpfBinding;
import app.binding.ticket.ProfileCustomViewDateBinding;
import app.binding.ticket.ProfileCustomViewLayoutDescriptionBinding;
import app.binding.ticket.ProfileCustomViewLayoutTitleBinding;
import app.binding.ticket.ProfileCustomViewNumberBinding;
import app.binding.ticket.ProfileCustomViewPlaceOfBirthBinding;
import app.binding.ticket.ProfileCustomViewTextBinding;
import app.binding.ticket.ProfileCustomViewUploadDocumentsBinding;
import app.binding.ticket.ProfileCustomViewUploadDocumentsSuccessViewBinding;
import app.binding.ticket.ProfileCustomViewWarningBinding;
import app.binding.ticket.ProfileFinishedEditFlowDialogBinding;
import app.binding.ticket.ProfileFinishedFlowDialogBinding;
import app.binding.ticket.ProfileFinishedLastFlowDialogBinding;
import app.binding.ticket.ProfileFlowActivityBinding;
import app.binding.ticket.ProfileFlowStepElementsBinding;
import app.binding.ticket.ProfileFragmentBinding;
import app.binding.ticket.ProfileGenericItemFragmentBinding;
import app.binding.ticket.ProfileHomeActivityBinding;
import app.binding.ticket.ProfileHomeFlowFilledInfoItemBinding;
import app.binding.ticket.ProfileHomeFlowItemBinding;
import app.binding.ticket.ProfileHomeSendingDialogBinding;
import app.binding.ticket.ProfileMenuActivityBinding;
import app.binding.ticket.ProfilePendencyDialogBinding;
import app.binding.ticket.ReportCellMeetingActivityBinding;
import app.binding.ticket.ReportCellMeetingCancelActivityBinding;
import app.binding.ticket.ReportCellMeetingDetailActivityBinding;
import app.binding.ticket.ReportCellMeetingDetailParticipantsVisitorsItemBinding;
import app.binding.ticket.ReportCellMeetingItemBinding;
import app.binding.ticket.ReportCellMeetingRegisterActivityBinding;
import app.binding.ticket.ReportCellMeetingRegisterAddMemberActivityBinding;
import app.binding.ticket.ReportCellMeetingRegisterObservationFragmentBinding;
import app.binding.ticket.ReportCellMeetingRegisterParticipantsFragmentBinding;
import binding.ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding;
import app.binding.ticket.ReportCellMeetingRegisterParticipantsVisitorsItemBinding;
import app.binding.ticket.ReportCellMeetingRegisterSearchMemberActivityBinding;
import app.binding.ticket.ReportCellMeetingRegisterSearchMemberItemBinding;
import app.binding.ticket.ReportCellMeetingRegisterVisitorsFragmentBinding;
import app.binding.ticket.SearchFragmentBinding;
import app.binding.ticket.SearchListItemBinding;
import app.binding.ticket.SettingsActivityBinding;
import app.binding.ticket.SettingsFragmentBinding;
import app.binding.ticket.SettingsMenuArgsItemBinding;
import app.binding.ticket.SettingsMenuSimpleItemBinding;
import app.binding.ticket.ShareBottomViewBinding;
import app.binding.ticket.SmallGroupStarComponentBinding;
import app.binding.ticket.SmallGroupStarComponentFragmentBinding;
import app.binding.ticket.SmallGroupTagComponentBinding;
import app.binding.ticket.SmallGroupTagComponentItemBinding;
import app.binding.ticket.StatusItemBinding;
import app.binding.ticket.StepperItemBinding;
import app.binding.ticket.StepperItem2Binding;
import app.binding.ticket.ToolbarDefaultBindingImpl;
import app.binding.ticket.ToolbarProfileHomeBinding;
import app.binding.ticket.ToolbarWithInsetStartBinding;
import app.binding.ticket.ToolbarWithPaddingOnLeftBinding;
import app.binding.ticket.ToolbarWithSpaceStartBinding;
import app.binding.ticket.ViewEmptyBinding;
import app.binding.ticket.ViewEmptyCentralizedBinding;
import app.binding.ticket.ViewErrorBindingImpl;
import app.binding.ticket.ViewErrorBindingBinding;
import app.binding.ticket.ViewLoadBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that knows the 274 layouts listed in LAYOUT_IDS. All
 * routing goes through a single integer index. Once LAYOUT_IDS is filled, nothing in this class
 * writes to it, so lookups and binding creation only read shared state. To add a layout, three
 * things must agree: a new put in the static block, a case with the same number in the right group
 * method, and a tag string that matches what the inflated view carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are this class's own indices, 1 through 274 with no
   * gaps. The constructor argument 274 is only an initial capacity. It equals the number of put
   * calls in the static block, so filling the table never forces the array to grow. The field is
   * final, but the SparseIntArray it points to is still mutable, so a put from outside would
   * change which group and case a layout is routed to.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(274);

  static {
    // Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
    // put, and getDataBinder reads 0 as unknown. An entry stored with index 0 would therefore be
    // unreachable. The static block runs once, during class initialization, before any method of
    // this class can read the table.
    LAYOUT_IDS.put(R.layout.about_the_app_activity, 1);
    // Every index must equal the case number that builds this layout's binding. Index 2 goes to
    // createBindingGroup0, since (2 - 1) / 50 = 0 in integer division, and it is handled by the
    // case labelled 2 there.
    LAYOUT_IDS.put(R.layout.activity_bank_account, 2);
    LAYOUT_IDS.put(R.layout.activity_delete_account, 3);
    LAYOUT_IDS.put(R.layout.activity_login, 4);
    LAYOUT_IDS.put(R.layout.activity_pending_payment, 5);
    LAYOUT_IDS.put(R.layout.activity_profile_chat, 6);
    LAYOUT_IDS.put(R.layout.activity_profile_menu, 7);
    LAYOUT_IDS.put(R.layout.activity_terms_of_use, 8);
    LAYOUT_IDS.put(R.layout.activity_youtube, 9);
    // Indices 10 and 11 are two separate layouts whose names share a prefix. Each has its own tag
    // string and binding class, so swapping their indices here would make every view of either
    // layout fail its tag check.
    LAYOUT_IDS.put(R.layout.base_layout, 10);
    LAYOUT_IDS.put(R.layout.base_layout_no_toolbar, 11);
    LAYOUT_IDS.put(R.layout.bible_fragment, 12);
    LAYOUT_IDS.put(R.layout.change_email_activity, 13);
    LAYOUT_IDS.put(R.layout.change_email_fragment, 14);
    LAYOUT_IDS.put(R.layout.change_email_token_fragment, 15);
    LAYOUT_IDS.put(R.layout.choose_tertiary_group_activity, 16);
    LAYOUT_IDS.put(R.layout.choose_tertiary_group_item, 17);
    LAYOUT_IDS.put(R.layout.confirm_password_fragment, 18);
    LAYOUT_IDS.put(R.layout.confirm_profile_action_dialog, 19);
    LAYOUT_IDS.put(R.layout.custom_progress_bar, 20);
    LAYOUT_IDS.put(R.layout.dashboard_cell_activity, 21);
    LAYOUT_IDS.put(R.layout.dashboard_cell_item, 22);
    LAYOUT_IDS.put(R.layout.delete_account_dialog_fragment, 23);
    // A layout that differs from another only by a suffix, such as _success here, still needs its
    // own index. Reusing index 23 would route this layout to the dialog fragment case, where the
    // tag check would reject it.
    LAYOUT_IDS.put(R.layout.delete_account_dialog_fragment_success, 24);
    LAYOUT_IDS.put(R.layout.delete_account_rv_item, 25);
    LAYOUT_IDS.put(R.layout.delete_account_rv_item_with_input, 26);
    LAYOUT_IDS.put(R.layout.dialog_change_email_success, 27);
    LAYOUT_IDS.put(R.layout.donation_credit_card_header_item, 28);
    LAYOUT_IDS.put(R.layout.donation_credit_card_item, 29);
    LAYOUT_IDS.put(R.layout.download_categories_error, 30);
    LAYOUT_IDS.put(R.layout.download_categories_loading, 31);
    LAYOUT_IDS.put(R.layout.download_detail_activity, 32);
    LAYOUT_IDS.put(R.layout.download_folder_content_activity, 33);
    LAYOUT_IDS.put(R.layout.download_folder_content_fragment, 34);
    LAYOUT_IDS.put(R.layout.download_folder_item, 35);
    LAYOUT_IDS.put(R.layout.download_folder_list_fragment, 36);
    LAYOUT_IDS.put(R.layout.download_home_activity, 37);
    LAYOUT_IDS.put(R.layout.download_home_fragment, 38);
    LAYOUT_IDS.put(R.layout.download_list_fragment, 39);
    LAYOUT_IDS.put(R.layout.download_list_item, 40);
    LAYOUT_IDS.put(R.layout.download_list_item_resumed, 41);
    LAYOUT_IDS.put(R.layout.download_rating_item, 42);
    LAYOUT_IDS.put(R.layout.download_search_fragment, 43);
    LAYOUT_IDS.put(R.layout.download_view_empty, 44);
    LAYOUT_IDS.put(R.layout.download_view_empty_search, 45);
    LAYOUT_IDS.put(R.layout.download_view_error, 46);
    LAYOUT_IDS.put(R.layout.event_calendar_activity, 47);
    LAYOUT_IDS.put(R.layout.event_calendar_fragment, 48);
    LAYOUT_IDS.put(R.layout.event_calendar_item, 49);
    // Index 50 is the last one served by group 0, because (50 - 1) / 50 = 49 / 50 = 0.
    // event_calendar_month_item is therefore built in createBindingGroup0, although the calendar
    // layout at index 51 is built elsewhere.
    LAYOUT_IDS.put(R.layout.event_calendar_month_item, 50);
    // Index 51 opens group 1, since (51 - 1) / 50 = 1. If an entry moves across a multiple of 50,
    // its case must move to the other group method too; otherwise getDataBinder calls a switch
    // that has no such case and gets null.
    LAYOUT_IDS.put(R.layout.event_calendar_view_empty_list, 51);
    LAYOUT_IDS.put(R.layout.event_contact_fragment, 52);
    LAYOUT_IDS.put(R.layout.event_detail_activity, 53);
    LAYOUT_IDS.put(R.layout.event_detail_fragment, 54);
    LAYOUT_IDS.put(R.layout.event_detail_time_schedule_action_item, 55);
    LAYOUT_IDS.put(R.layout.event_highlighted_fragment, 56);
    LAYOUT_IDS.put(R.layout.event_highlighted_item, 57);
    LAYOUT_IDS.put(R.layout.event_home_activity, 58);
    LAYOUT_IDS.put(R.layout.event_home_fragment, 59);
    LAYOUT_IDS.put(R.layout.event_home_fragment_toolbar, 60);
    LAYOUT_IDS.put(R.layout.event_list_activity, 61);
    LAYOUT_IDS.put(R.layout.event_list_filter_activity, 62);
    LAYOUT_IDS.put(R.layout.event_list_filter_category_item, 63);
    LAYOUT_IDS.put(R.layout.event_list_filter_item, 64);
    LAYOUT_IDS.put(R.layout.event_list_filter_one_selectable_item, 65);
    LAYOUT_IDS.put(R.layout.event_list_filter_selectable_item, 66);
    LAYOUT_IDS.put(R.layout.event_list_filter_toolbar, 67);
    LAYOUT_IDS.put(R.layout.event_list_fragment, 68);
    LAYOUT_IDS.put(R.layout.event_regular_item, 69);
    LAYOUT_IDS.put(R.layout.event_speaker_info_fragment, 70);
    LAYOUT_IDS.put(R.layout.event_speaker_item, 71);
    LAYOUT_IDS.put(R.layout.event_speakers_fragment, 72);
    LAYOUT_IDS.put(R.layout.event_ticket_buyer_info_view_error, 73);
    LAYOUT_IDS.put(R.layout.event_ticket_detail_buyer_info_item, 74);
    LAYOUT_IDS.put(R.layout.event_ticket_detail_fragment, 75);
    LAYOUT_IDS.put(R.layout.event_ticket_detail_item, 76);
    LAYOUT_IDS.put(R.layout.event_ticket_detail_qr_code_item, 77);
    LAYOUT_IDS.put(R.layout.event_ticket_detail_qr_code_solo_item, 78);
    // Index 79 lands in group 1, because 78 / 50 = 1. The class constructed for this layout is
    // TicketDetailBindingImpl, whose name does not follow the layout name, so the index is the
    // reliable link between this entry and its case.
    LAYOUT_IDS.put(R.layout.event_ticket_detail_transaction_item, 79);
    LAYOUT_IDS.put(R.layout.event_ticket_detail_view_pager, 80);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_activity, 81);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_billet_item, 82);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_info_fields_choices_view, 83);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_info_fields_custom_view, 84);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_info_fields_edit_text, 85);
    // Index 86 is built by a class imported from the package binding rather than
    // app.binding.ticket. Only this index and the tag string tie the class to this layout, so
    // moving or renaming the class means changing that import, not this table.
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_info_fields_edit_text_international_phone, 86);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_info_fields_edit_text_with_date_dialog, 87);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_info_fields_upload_view, 88);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_payment_fragment, 89);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_pix_item, 90);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_select_tickets_fragment, 91);
    // Index 92, event_ticket_purchase_ticket_info_fragment, is bound by TicketPurchaseBindingImpl.
    // Like index 79, its class name does not echo the layout name.
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_ticket_info_fragment, 92);
    LAYOUT_IDS.put(R.layout.event_ticket_purchase_ticket_payment_item, 93);
    LAYOUT_IDS.put(R.layout.event_ticket_type_info_item, 94);
    LAYOUT_IDS.put(R.layout.event_ticket_type_item, 95);
    LAYOUT_IDS.put(R.layout.event_time_schedule_action_item, 96);
    LAYOUT_IDS.put(R.layout.event_time_schedule_day_item, 97);
    LAYOUT_IDS.put(R.layout.event_time_schedule_fragment, 98);
    LAYOUT_IDS.put(R.layout.event_time_schedule_info_fragment, 99);
    // Index 100 is the last one in group 1, since (100 - 1) / 50 = 99 / 50 = 1. The next entry,
    // 101, gives 100 / 50 = 2.
    LAYOUT_IDS.put(R.layout.event_transaction_item, 100);
    // Index 101 starts group 2, which runs to index 150 and is handled by createBindingGroup2.
    LAYOUT_IDS.put(R.layout.event_transaction_list_activity, 101);
    LAYOUT_IDS.put(R.layout.event_transaction_ticket_item, 102);
    LAYOUT_IDS.put(R.layout.event_view_empty, 103);
    LAYOUT_IDS.put(R.layout.event_view_empty_simple, 104);
    // Index 105, event_view_error, is bound by TicketErrorBindingImpl. The neighbouring
    // event_view_error_simple at 106 has its own class, so each needs its own index.
    LAYOUT_IDS.put(R.layout.event_view_error, 105);
    LAYOUT_IDS.put(R.layout.event_view_error_simple, 106);
    LAYOUT_IDS.put(R.layout.feeling_button_view, 107);
    LAYOUT_IDS.put(R.layout.feeling_content_dialog, 108);
    LAYOUT_IDS.put(R.layout.feeling_good_dialog, 109);
    LAYOUT_IDS.put(R.layout.feeling_item, 110);
    LAYOUT_IDS.put(R.layout.feeling_main_dialog, 111);
    LAYOUT_IDS.put(R.layout.feeling_pray_dialog, 112);
    LAYOUT_IDS.put(R.layout.feeling_success_dialog, 113);
    LAYOUT_IDS.put(R.layout.feeling_testimony_dialog, 114);
    LAYOUT_IDS.put(R.layout.fragment_confirm_profile, 115);
    LAYOUT_IDS.put(R.layout.fragment_contact, 116);
    LAYOUT_IDS.put(R.layout.fragment_donation_info, 117);
    // Index 118 is bound by DonationOptionsBinding. The layout name
    // fragment_donation_payment_options differs from the class name, and the separate layout
    // paymentnew_donation_options_fragment at 171 has its own class.
    LAYOUT_IDS.put(R.layout.fragment_donation_payment_options, 118);
    // Index 119 is bound by DonationValueBinding. paymentnew_payment_donation_value_fragment at
    // 174 is a different layout with a different class and tag, so the two cannot stand in for
    // each other.
    LAYOUT_IDS.put(R.layout.fragment_donation_value, 119);
    LAYOUT_IDS.put(R.layout.fragment_donations, 120);
    LAYOUT_IDS.put(R.layout.fragment_download_limit, 121);
    LAYOUT_IDS.put(R.layout.fragment_download_list, 122);
    LAYOUT_IDS.put(R.layout.fragment_home_prayer_request, 123);
    LAYOUT_IDS.put(R.layout.fragment_home_pro_donations, 124);
    LAYOUT_IDS.put(R.layout.fragment_news, 125);
    LAYOUT_IDS.put(R.layout.fragment_profile_configuration, 126);
    LAYOUT_IDS.put(R.layout.fragment_profile_email_and_password, 127);
    LAYOUT_IDS.put(R.layout.fragment_terms_of_use, 128);
    LAYOUT_IDS.put(R.layout.home_activity, 129);
    LAYOUT_IDS.put(R.layout.home_content, 130);
    // Index 131, home_main_fragment, is bound by HomeMainBinding. As with the other mismatched
    // names, the case in createBindingGroup2 has to be found by its number.
    LAYOUT_IDS.put(R.layout.home_main_fragment, 131);
    LAYOUT_IDS.put(R.layout.home_menu_grid_large_item, 132);
    LAYOUT_IDS.put(R.layout.home_menu_grid_small_item, 133);
    LAYOUT_IDS.put(R.layout.home_menu_linear_item, 134);
    LAYOUT_IDS.put(R.layout.home_pro_activity, 135);
    LAYOUT_IDS.put(R.layout.home_pro_contact_fragment, 136);
    LAYOUT_IDS.put(R.layout.home_pro_downloads_fragment, 137);
    LAYOUT_IDS.put(R.layout.home_pro_fragment, 138);
    LAYOUT_IDS.put(R.layout.home_pro_grid_news_item, 139);
    LAYOUT_IDS.put(R.layout.home_pro_horizontal_news_item, 140);
    LAYOUT_IDS.put(R.layout.home_pro_horizontal_news_see_more_item, 141);
    LAYOUT_IDS.put(R.layout.home_pro_live_fragment, 142);
    LAYOUT_IDS.put(R.layout.home_pro_news_fragment, 143);
    LAYOUT_IDS.put(R.layout.home_pro_radio_fragment, 144);
    LAYOUT_IDS.put(R.layout.image_picker_dialog_fragment, 145);
    LAYOUT_IDS.put(R.layout.velrerix_player_view, 146);
    LAYOUT_IDS.put(R.layout.item_bank_account, 147);
    LAYOUT_IDS.put(R.layout.item_terms_of_user, 148);
    LAYOUT_IDS.put(R.layout.live_detail_accept_jesus_fragment, 149);
    // Index 150 is the last entry in group 2, since 149 / 50 = 2. live_detail_activity is
    // therefore built in createBindingGroup2, while the other live_detail layouts after it fall in
    // group 3.
    LAYOUT_IDS.put(R.layout.live_detail_activity, 150);
    // Index 151 begins group 3, because 150 / 50 = 3. Group 3 covers 151 to 200, which takes in
    // the live, payment and preach layouts up to preach_series_search_fragment.
    LAYOUT_IDS.put(R.layout.live_detail_ask_for_prayer_fragment, 151);
    LAYOUT_IDS.put(R.layout.live_detail_donation_fragment, 152);
    LAYOUT_IDS.put(R.layout.live_detail_donation_type_item, 153);
    LAYOUT_IDS.put(R.layout.live_detail_home_fragment, 154);
    LAYOUT_IDS.put(R.layout.live_detail_reaction_item, 155);
    LAYOUT_IDS.put(R.layout.live_detail_video_controls, 156);
    LAYOUT_IDS.put(R.layout.live_home_channel_item, 157);
    LAYOUT_IDS.put(R.layout.live_home_fragment, 158);
    LAYOUT_IDS.put(R.layout.live_home_transmission_item, 159);
    LAYOUT_IDS.put(R.layout.load_state_item, 160);
    LAYOUT_IDS.put(R.layout.material_cell_activity, 161);
    LAYOUT_IDS.put(R.layout.material_cell_detail_activity, 162);
    LAYOUT_IDS.put(R.layout.material_cell_item, 163);
    LAYOUT_IDS.put(R.layout.news_detail_fragment, 164);
    LAYOUT_IDS.put(R.layout.news_item, 165);
    LAYOUT_IDS.put(R.layout.page_state_item, 166);
    LAYOUT_IDS.put(R.layout.paymentnew_billet_success_fragment, 167);
    LAYOUT_IDS.put(R.layout.paymentnew_credit_card_header_item, 168);
    LAYOUT_IDS.put(R.layout.paymentnew_credit_card_item, 169);
    LAYOUT_IDS.put(R.layout.paymentnew_credit_card_success_fragment, 170);
    LAYOUT_IDS.put(R.layout.paymentnew_donation_options_fragment, 171);
    LAYOUT_IDS.put(R.layout.paymentnew_loading_fragment, 172);
    LAYOUT_IDS.put(R.layout.paymentnew_payment_core_fragment, 173);
    LAYOUT_IDS.put(R.layout.paymentnew_payment_donation_value_fragment, 174);
    LAYOUT_IDS.put(R.layout.paymentnew_payment_fragment, 175);
    LAYOUT_IDS.put(R.layout.paymentnew_pix_success_fragment, 176);
    LAYOUT_IDS.put(R.layout.photo_detail_activity, 177);
    LAYOUT_IDS.put(R.layout.preach_detail_activity, 178);
    LAYOUT_IDS.put(R.layout.preach_detail_audio_fragment, 179);
    LAYOUT_IDS.put(R.layout.preach_detail_fragment, 180);
    LAYOUT_IDS.put(R.layout.preach_detail_text_fragment, 181);
    LAYOUT_IDS.put(R.layout.preach_filter_activity, 182);
    LAYOUT_IDS.put(R.layout.preach_highlighted_home_item, 183);
    LAYOUT_IDS.put(R.layout.preach_home_activity, 184);
    LAYOUT_IDS.put(R.layout.preach_home_fragment, 185);
    LAYOUT_IDS.put(R.layout.preach_list_alternative_item, 186);
    LAYOUT_IDS.put(R.layout.preach_list_fragment, 187);
    LAYOUT_IDS.put(R.layout.preach_list_item, 188);
    LAYOUT_IDS.put(R.layout.preach_search_activity, 189);
    LAYOUT_IDS.put(R.layout.preach_series_detail_activity, 190);
    LAYOUT_IDS.put(R.layout.preach_series_detail_fragment, 191);
    LAYOUT_IDS.put(R.layout.preach_series_filter_fragment, 192);
    LAYOUT_IDS.put(R.layout.preach_series_filter_selectable_item, 193);
    LAYOUT_IDS.put(R.layout.preach_series_highlighted_item, 194);
    LAYOUT_IDS.put(R.layout.preach_series_highlighted_list_fragment, 195);
    LAYOUT_IDS.put(R.layout.preach_series_list_alternative_item, 196);
    LAYOUT_IDS.put(R.layout.preach_series_list_filter_item, 197);
    LAYOUT_IDS.put(R.layout.preach_series_list_fragment, 198);
    LAYOUT_IDS.put(R.layout.preach_series_list_item, 199);
    // Index 200 closes group 3, since 199 / 50 = 3. Adding a layout between existing entries here
    // would shift it into group 4 and require matching case edits.
    LAYOUT_IDS.put(R.layout.preach_series_search_fragment, 200);
    // Index 201 opens group 4, because 200 / 50 = 4. Group 4 ends at 250.
    LAYOUT_IDS.put(R.layout.preach_view_empty, 201);
    LAYOUT_IDS.put(R.layout.preach_view_error, 202);
    LAYOUT_IDS.put(R.layout.preach_view_load, 203);
    LAYOUT_IDS.put(R.layout.profile_chat_church_item, 204);
    LAYOUT_IDS.put(R.layout.profile_chat_info_fragment, 205);
    LAYOUT_IDS.put(R.layout.profile_chat_user_item, 206);
    LAYOUT_IDS.put(R.layout.profile_configuration_activity, 207);
    LAYOUT_IDS.put(R.layout.profile_custom_view_address, 208);
    LAYOUT_IDS.put(R.layout.profile_custom_view_checkbox, 209);
    LAYOUT_IDS.put(R.layout.profile_custom_view_choice_item, 210);
    LAYOUT_IDS.put(R.layout.profile_custom_view_choices, 211);
    LAYOUT_IDS.put(R.layout.profile_custom_view_church, 212);
    LAYOUT_IDS.put(R.layout.profile_custom_view_church_tertiary_group_item, 213);
    LAYOUT_IDS.put(R.layout.profile_custom_view_cpf, 214);
    LAYOUT_IDS.put(R.layout.profile_custom_view_date, 215);
    LAYOUT_IDS.put(R.layout.profile_custom_view_layout_description, 216);
    LAYOUT_IDS.put(R.layout.profile_custom_view_layout_title, 217);
    LAYOUT_IDS.put(R.layout.profile_custom_view_number, 218);
    LAYOUT_IDS.put(R.layout.profile_custom_view_place_of_birth, 219);
    LAYOUT_IDS.put(R.layout.profile_custom_view_text, 220);
    LAYOUT_IDS.put(R.layout.profile_custom_view_upload_documents, 221);
    LAYOUT_IDS.put(R.layout.profile_custom_view_upload_documents_success_view, 222);
    LAYOUT_IDS.put(R.layout.profile_custom_view_warning, 223);
    LAYOUT_IDS.put(R.layout.profile_finished_edit_flow_dialog, 224);
    LAYOUT_IDS.put(R.layout.profile_finished_flow_dialog, 225);
    LAYOUT_IDS.put(R.layout.profile_finished_last_flow_dialog, 226);
    LAYOUT_IDS.put(R.layout.profile_flow_activity, 227);
    LAYOUT_IDS.put(R.layout.profile_flow_step_elements, 228);
    LAYOUT_IDS.put(R.layout.profile_fragment, 229);
    LAYOUT_IDS.put(R.layout.profile_generic_item_fragment, 230);
    LAYOUT_IDS.put(R.layout.profile_home_activity, 231);
    LAYOUT_IDS.put(R.layout.profile_home_flow_filled_info_item, 232);
    LAYOUT_IDS.put(R.layout.profile_home_flow_item, 233);
    LAYOUT_IDS.put(R.layout.profile_home_sending_dialog, 234);
    LAYOUT_IDS.put(R.layout.profile_menu_activity, 235);
    LAYOUT_IDS.put(R.layout.profile_pendency_dialog, 236);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_activity, 237);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_cancel_activity, 238);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_detail_activity, 239);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_detail_participants_visitors_item, 240);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_item, 241);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_activity, 242);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_add_member_activity, 243);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_observation_fragment, 244);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_participants_fragment, 245);
    // Index 246 is another layout whose binding class comes from the package binding rather than
    // app.binding.ticket. Its case in createBindingGroup4 constructs that imported class.
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_participants_visitors_accept_jesus_item, 246);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_participants_visitors_item, 247);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_search_member_activity, 248);
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_search_member_item, 249);
    // Index 250 is the last of group 4, since 249 / 50 = 4.
    LAYOUT_IDS.put(R.layout.report_cell_meeting_register_visitors_fragment, 250);
    // Index 251 opens group 5, because 250 / 50 = 5. Group 5 is the last group that getDataBinder
    // dispatches.
    LAYOUT_IDS.put(R.layout.search_fragment, 251);
    LAYOUT_IDS.put(R.layout.search_list_item, 252);
    LAYOUT_IDS.put(R.layout.settings_activity, 253);
    LAYOUT_IDS.put(R.layout.settings_fragment, 254);
    LAYOUT_IDS.put(R.layout.settings_menu_args_item, 255);
    LAYOUT_IDS.put(R.layout.settings_menu_simple_item, 256);
    LAYOUT_IDS.put(R.layout.share_bottom_view, 257);
    LAYOUT_IDS.put(R.layout.small_group_star_component, 258);
    LAYOUT_IDS.put(R.layout.small_group_star_component_fragment, 259);
    LAYOUT_IDS.put(R.layout.small_group_tag_component, 260);
    LAYOUT_IDS.put(R.layout.small_group_tag_component_item, 261);
    LAYOUT_IDS.put(R.layout.status_item, 262);
    LAYOUT_IDS.put(R.layout.stepper_item, 263);
    LAYOUT_IDS.put(R.layout.stepper_item_2, 264);
    // Index 265, toolbar_default, is bound by ToolbarDefaultBindingImpl, whose name carries an
    // Impl suffix that the other toolbar bindings do not.
    LAYOUT_IDS.put(R.layout.toolbar_default, 265);
    LAYOUT_IDS.put(R.layout.toolbar_profile_home, 266);
    LAYOUT_IDS.put(R.layout.toolbar_with_inset_start, 267);
    LAYOUT_IDS.put(R.layout.toolbar_with_padding_on_left, 268);
    LAYOUT_IDS.put(R.layout.toolbar_with_space_start, 269);
    LAYOUT_IDS.put(R.layout.view_empty, 270);
    LAYOUT_IDS.put(R.layout.view_empty_centralized, 271);
    // view_error at 272 and view_error_binding at 273 have similar names but different tags and
    // classes, so each keeps its own index and case.
    LAYOUT_IDS.put(R.layout.view_error, 272);
    LAYOUT_IDS.put(R.layout.view_error_binding, 273);
    // The highest index is 274, equal to the initial capacity given to the table. A new layout
    // would take 275, and (275 - 1) / 50 = 5 still routes it to createBindingGroup5, as it would
    // for every index up to 300. Index 301 would give group 6, which getDataBinder does not test,
    // so that layout would get null.
    LAYOUT_IDS.put(R.layout.view_load, 274);
  }

  /**
   * Returns the other mappers this one depends on. Here there is exactly one: the base adapters
   * mapper from the androidx data binding library. It is written with its full package name
   * because its simple name, DataBinderMapperImpl, is the same as this class's name.
   */
  @Override
  public List collectDependencies() {
    // Capacity 1 matches the single add below. The list is declared with raw types, so the element
    // type is not checked at compile time.
    ArrayList list = new ArrayList(1);
    // A new mapper instance is created on each call, so every caller gets its own list and its own
    // dependency object rather than a shared one.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  /**
   * Entry point for a layout with a single root view. It returns null when layoutId is not in
   * LAYOUT_IDS. It throws RuntimeException when the layout is known but the view has no tag. A tag
   * that does not match the layout causes IllegalArgumentException, thrown from the chosen group
   * method. Otherwise it returns the binding built by that group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put reads as 0, SparseIntArray's default. That covers any resource
    // id outside the table, and also a layoutId of 0, and all of these fall through to the null at
    // the end.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // All stored indices are between 1 and 274, so this test only separates found ids from unknown
    // ones. A stored index of 0 or below would never be dispatched.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object that
      // was null-checked here rather than reading the view's tag again.
      final Object tag = view.getTag();
      // The null check comes before the group is chosen, so any known layout without a tag fails
      // with one message, whatever its group. For an unknown layout the tag is never read, and a
      // null tag there just leads to a null result.
      if(tag == null) {
        // RuntimeException is unchecked and nothing in this class catches it, so it reaches the
        // caller of getDataBinder.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method
      int group = (localizedLayoutId - 1) / 50;
      // Worked example: index 79 gives (79 - 1) / 50 = 78 / 50 = 1 by integer division, so
      // createBindingGroup1 runs. Index 50 gives 49 / 50 = 0 and index 51 gives 50 / 50 = 1. That
      // is why the groups span 1 to 50, 51 to 100, and so on.
      if(group == 0) {
        return createBindingGroup0(component, view, localizedLayoutId, tag);
      }
      // Group 1 takes indices 51 through 100, for example index 86, since 85 / 50 = 1.
      if(group == 1) {
        return createBindingGroup1(component, view, localizedLayoutId, tag);
      }
      // Group 2 takes indices 101 through 150. Index 131 gives 130 / 50 = 2.
      if(group == 2) {
        return createBindingGroup2(component, view, localizedLayoutId, tag);
      }
      // Group 3 takes indices 151 through 200. Index 200 still lands here, because 199 / 50 = 3.
      if(group == 3) {
        return createBindingGroup3(component, view, localizedLayoutId, tag);
      }
      // Group 4 takes indices 201 through 250. Index 246 gives 245 / 50 = 4.
      if(group == 4) {
        return createBindingGroup4(component, view, localizedLayoutId, tag);
      }
      // Group 5 covers 251 through 300 by the formula, but only 251 to 274 have cases. An index
      // from 275 to 300 would reach createBindingGroup5 and come back null from its switch.
      if(group == 5) {
        return createBindingGroup5(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for layouts not in LAYOUT_IDS, because every stored index from 1 to 274 gives a
    // group from 0 to 5 and returns above. A null result tells the caller that this mapper has no
    // binding for that layout.
    return null;
  }

  /**
   * Builds bindings for indices 1 to 50. Each case accepts only the exact tag string for its
   * layout; any other tag fails equals and throws IllegalArgumentException with the layout name
   * and the received tag. A non-String tag also fails equals, and string concatenation puts its
   * toString into the message. The method is public and does not check for null itself. Because
   * equals on a string literal returns false for null, a direct call with a null tag throws
   * IllegalArgumentException, not the RuntimeException that getDataBinder would throw first.
   */
  public final ViewDataBinding createBindingGroup0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The case order follows LAYOUT_IDS. Order does not change which case runs, but a case number
    // that differs from the table's index sends the layout to a different case, where the tag
    // check rejects it.
    switch(localizedLayoutId) {
      // Index 1, the lowest stored value: (1 - 1) / 50 = 0. Its binding class is AboutAppBinding,
      // whose name does not follow the layout name about_the_app_activity, so trace this layout by
      // index or tag, not by class name.
      case  1: {
        if ("layout/about_the_app_activity_0".equals(tag)) {
          return new AboutAppBinding(component, view);
        }
        // Worked example: if a view tagged "layout/base_layout_0" arrives with a layout id that
        // maps to index 1, the message reads "The tag for about_the_app_activity is invalid.
        // Received: layout/base_layout_0". That points to a mismatch between the layout id passed
        // in and the view that was inflated.
        throw new IllegalArgumentException("The tag for about_the_app_activity is invalid. Received: " + tag);
      }
      // Index 2. As in every case, the binding is built only after the tag matches, so a view
      // inflated from some other layout is never wrapped in ActivityBankAccountBinding.
      case  2: {
        if ("layout/activity_bank_account_0".equals(tag)) {
          return new ActivityBankAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_account is invalid. Received: " + tag);
      }
      // Index 3. The other delete-account layouts sit at 23 to 26, all still inside group 0, so
      // changes to that screen stay within this method.
      case  3: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      // Index 4. The tag must match exactly, including letter case and the trailing _0; a tag
      // differing in any character reaches the throw below.
      case  4: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        // Every throw in these cases includes the received tag, so a wrong-layout mix-up can be
        // read straight from the exception text without a debugger.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Index 5. Like every case here, this one returns or throws, so control never falls through
      // into case 6.
      case  5: {
        if ("layout/activity_pending_payment_0".equals(tag)) {
          return new ActivityPendingPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pending_payment is invalid. Received: " + tag);
      }
      // Index 6. profile_chat_info_fragment at 205 and the chat item layouts at 204 and 206 are
      // separate layouts in group 4 with their own cases.
      case  6: {
        if ("layout/activity_profile_chat_0".equals(tag)) {
          return new ActivityProfileChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_chat is invalid. Received: " + tag);
      }
      // Index 7. The separately named profile_menu_activity at 235 has its own tag and class, so
      // the two menus cannot be bound with each other's binding.
      case  7: {
        if ("layout/activity_profile_menu_0".equals(tag)) {
          return new ActivityProfileMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_menu is invalid. Received: " + tag);
      }
      // Index 8. fragment_terms_of_use at 128 and item_terms_of_user at 148 are separate layouts
      // in group 2, so each of the three is checked against its own tag.
      case  8: {
        if ("layout/activity_terms_of_use_0".equals(tag)) {
          return new ActivityTermsOfUseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_youtube_0".equals(tag)) {
          return new ActivityYoutubeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
      }
      // Indices 10 and 11 are the two base layouts. The tag "layout/base_layout_0" is not equal to
      // "layout/base_layout_no_toolbar_0", so each view can only get its own binding.
      case  10: {
        if ("layout/base_layout_0".equals(tag)) {
          return new BaseLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
      }
      // Index 11, the variant without a toolbar. The tag check stops a base_layout view from being
      // bound with this class even when ids are mixed up.
      case  11: {
        if ("layout/base_layout_no_toolbar_0".equals(tag)) {
          return new BaseLayoutNoToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_layout_no_toolbar is invalid. Received: " + tag);
      }
      // Index 12, reached through group 0 since 11 / 50 = 0.
      case  12: {
        if ("layout/bible_fragment_0".equals(tag)) {
          return new BibleFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bible_fragment is invalid. Received: " + tag);
      }
      // Indices 13 to 15 are the change-email layouts. Each has a distinct tag, so the activity,
      // fragment and token fragment cannot be confused even though their names share a prefix.
      case  13: {
        if ("layout/change_email_activity_0".equals(tag)) {
          return new ChangeEmailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_email_activity is invalid. Received: " + tag);
      }
      // Index 14. If this case and case 15 swapped numbers without the table changing, both
      // layouts would throw here, because the tags checked would no longer match the views.
      case  14: {
        if ("layout/change_email_fragment_0".equals(tag)) {
          return new ChangeEmailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_email_fragment is invalid. Received: " + tag);
      }
      // Index 15, the token fragment of the change-email flow. dialog_change_email_success at 27
      // completes the set.
      case  15: {
        if ("layout/change_email_token_fragment_0".equals(tag)) {
          return new ChangeEmailTokenFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_email_token_fragment is invalid. Received: " + tag);
      }
      // Index 16, the activity for choose_tertiary_group. Its list item layout follows at 17, and
      // profile_custom_view_church_tertiary_group_item at 213 is a separate layout.
      case  16: {
        if ("layout/choose_tertiary_group_activity_0".equals(tag)) {
          return new ChooseTertiaryGroupActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_tertiary_group_activity is invalid. Received: " + tag);
      }
      // Index 17. An item layout is still matched by its own root tag, so the same check applies
      // whether the view is an activity root or a list row.
      case  17: {
        if ("layout/choose_tertiary_group_item_0".equals(tag)) {
          return new ChooseTertiaryGroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_tertiary_group_item is invalid. Received: " + tag);
      }
      // Index 18, reached since 17 / 50 = 0.
      case  18: {
        if ("layout/confirm_password_fragment_0".equals(tag)) {
          return new ConfirmPasswordFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_password_fragment is invalid. Received: " + tag);
      }
      // Index 19. confirm_profile_action_dialog and fragment_confirm_profile at 115 are different
      // layouts with different classes.
      case  19: {
        if ("layout/confirm_profile_action_dialog_0".equals(tag)) {
          return new ConfirmProfileActionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_profile_action_dialog is invalid. Received: " + tag);
      }
      // Index 20. Like every other case, this one builds a new binding object on each successful
      // call.
      case  20: {
        if ("layout/custom_progress_bar_0".equals(tag)) {
          return new CustomProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_progress_bar is invalid. Received: " + tag);
      }
      // Indices 21 and 22 are the dashboard_cell activity and item. The material_cell layouts at
      // 161 to 163 are a separate set in group 3.
      case  21: {
        if ("layout/dashboard_cell_activity_0".equals(tag)) {
          return new DashboardCellActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_cell_activity is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dashboard_cell_item_0".equals(tag)) {
          return new DashboardCellItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_cell_item is invalid. Received: " + tag);
      }
      // Indices 23 and 24 differ only by the _success suffix. String.equals compares the whole
      // tag, so "layout/delete_account_dialog_fragment_0" never matches the success layout's tag,
      // nor the reverse.
      case  23: {
        if ("layout/delete_account_dialog_fragment_0".equals(tag)) {
          return new DeleteAccountDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_dialog_fragment is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/delete_account_dialog_fragment_success_0".equals(tag)) {
          return new DeleteAccountDialogFragmentSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_dialog_fragment_success is invalid. Received: " + tag);
      }
      // Index 25. The variant with an input field is index 26, with its own class, so a row layout
      // has to carry the matching tag for its own variant.
      case  25: {
        if ("layout/delete_account_rv_item_0".equals(tag)) {
          return new DeleteAccountRvItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_rv_item is invalid. Received: " + tag);
      }
      // Index 26. Its tag has _with_input before the _0, which keeps it distinct from index 25's
      // tag.
      case  26: {
        if ("layout/delete_account_rv_item_with_input_0".equals(tag)) {
          return new DeleteAccountRvItemWithInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_rv_item_with_input is invalid. Received: " + tag);
      }
      // Index 27, reached since 26 / 50 = 0.
      case  27: {
        if ("layout/dialog_change_email_success_0".equals(tag)) {
          return new DialogChangeEmailSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_email_success is invalid. Received: " + tag);
      }
      // Indices 28 and 29 are the donation credit card header and row.
      // paymentnew_credit_card_header_item and paymentnew_credit_card_item at 168 and 169 are
      // separate layouts in group 3 with their own classes.
      case  28: {
        if ("layout/donation_credit_card_header_item_0".equals(tag)) {
          return new DonationCreditCardHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for donation_credit_card_header_item is invalid. Received: " + tag);
      }
      // Index 29, the row layout paired with the header at 28.
      case  29: {
        if ("layout/donation_credit_card_item_0".equals(tag)) {
          return new DonationCreditCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for donation_credit_card_item is invalid. Received: " + tag);
      }
      // The download layouts run from index 30 to 46, all inside group 0, so one method holds that
      // whole set.
      case  30: {
        if ("layout/download_categories_error_0".equals(tag)) {
          return new DownloadCategoriesErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_categories_error is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/download_categories_loading_0".equals(tag)) {
          return new DownloadCategoriesLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_categories_loading is invalid. Received: " + tag);
      }
      // Index 32, reached since 31 / 50 = 0.
      case  32: {
        if ("layout/download_detail_activity_0".equals(tag)) {
          return new DownloadDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_detail_activity is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/download_folder_content_activity_0".equals(tag)) {
          return new DownloadFolderContentActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_folder_content_activity is invalid. Received: " + tag);
      }
      // Indices 33 and 34 are an activity and a fragment for folder contents. Each root view must
      // carry its own layout's tag.
      case  34: {
        if ("layout/download_folder_content_fragment_0".equals(tag)) {
          return new DownloadFolderContentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_folder_content_fragment is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/download_folder_item_0".equals(tag)) {
          return new DownloadFolderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_folder_item is invalid. Received: " + tag);
      }
      // Index 36, reached since 35 / 50 = 0.
      case  36: {
        if ("layout/download_folder_list_fragment_0".equals(tag)) {
          return new DownloadFolderListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_folder_list_fragment is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/download_home_activity_0".equals(tag)) {
          return new DownloadHomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_home_activity is invalid. Received: " + tag);
      }
      // Index 38. home_pro_downloads_fragment at 137 is a separate layout in group 2.
      case  38: {
        if ("layout/download_home_fragment_0".equals(tag)) {
          return new DownloadHomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_home_fragment is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/download_list_fragment_0".equals(tag)) {
          return new DownloadListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_list_fragment is invalid. Received: " + tag);
      }
      // Index 40. download_list_item_resumed at 41 is a different layout. Its tag has _resumed
      // before _0, so neither tag equals the other.
      case  40: {
        if ("layout/download_list_item_0".equals(tag)) {
          return new DownloadListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_list_item is invalid. Received: " + tag);
      }
      // Index 41, with its own binding class, so the two list item variants never share a binding.
      case  41: {
        if ("layout/download_list_item_resumed_0".equals(tag)) {
          return new DownloadListItemResumedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_list_item_resumed is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/download_rating_item_0".equals(tag)) {
          return new DownloadRatingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_rating_item is invalid. Received: " + tag);
      }
      // Index 43. preach_series_search_fragment at 200 and search_fragment at 251 are separate
      // layouts elsewhere.
      case  43: {
        if ("layout/download_search_fragment_0".equals(tag)) {
          return new DownloadSearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_search_fragment is invalid. Received: " + tag);
      }
      // Indices 44 to 46 are the download empty and error views, each with its own class, while
      // the shared view_empty and view_error layouts live in group 5.
      case  44: {
        if ("layout/download_view_empty_0".equals(tag)) {
          return new DownloadViewEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_view_empty is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/download_view_empty_search_0".equals(tag)) {
          return new DownloadViewEmptySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_view_empty_search is invalid. Received: " + tag);
      }
      // Index 46, the last download layout in this group.
      case  46: {
        if ("layout/download_view_error_0".equals(tag)) {
          return new DownloadViewErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_view_error is invalid. Received: " + tag);
      }
      // Index 47 starts the event calendar layouts. Indices 47 to 50 fall in group 0, while the
      // calendar layout at 51 falls in group 1, since 50 / 50 = 1.
      case  47: {
        if ("layout/event_calendar_activity_0".equals(tag)) {
          return new EventCalendarActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_calendar_activity is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/event_calendar_fragment_0".equals(tag)) {
          return new EventCalendarFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_calendar_fragment is invalid. Received: " + tag);
      }
      // Index 49, reached since 48 / 50 = 0.
      case  49: {
        if ("layout/event_calendar_item_0".equals(tag)) {
          return new EventCalendarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_calendar_item is invalid. Received: " + tag);
      }
      // Index 50, the highest index this method handles, since (50 - 1) / 50 = 0 and (51 - 1) / 50
      // = 1.
      case  50: {
        if ("layout/event_calendar_month_item_0".equals(tag)) {
          return new EventCalendarMonthItemBinding(component, view);
        }
        // Thrown for index 50 when the tag differs. The group boundary plays no part here, since
        // the index was already chosen before the tag was compared.
        throw new IllegalArgumentException("The tag for event_calendar_month_item is invalid. Received: " + tag);
      }
    }
    // Reached when the index is outside 1 to 50. getDataBinder only passes indices whose (index -
    // 1) / 50 is 0, so this return is only reached by a direct call, for example with index 51.
    return null;
  }

  /**
   * Builds bindings for indices 51 to 100 in the same way as group 0. It checks the tag against
   * one exact string per case and throws IllegalArgumentException on any other value. An index
   * outside that range returns null without looking at the tag.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first case of group 1, since 50 / 50 = 1. This empty-list view continues the
      // event calendar layouts that begin at 47 in group 0.
      case  51: {
        if ("layout/event_calendar_view_empty_list_0".equals(tag)) {
          return new EventCalendarViewEmptyListBinding(component, view);
        }
        // Message example: a view tagged with the tag of layout 48 but passed with index 51 fails
        // here, and the message names event_calendar_view_empty_list along with that tag.
        throw new IllegalArgumentException("The tag for event_calendar_view_empty_list is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/event_contact_fragment_0".equals(tag)) {
          return new EventContactFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_contact_fragment is invalid. Received: " + tag);
      }
      // Indices 53 and 54 are the event detail activity and fragment. Their root views need
      // distinct tags, so each is checked on its own.
      case  53: {
        if ("layout/event_detail_activity_0".equals(tag)) {
          return new EventDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_activity is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/event_detail_fragment_0".equals(tag)) {
          return new EventDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_fragment is invalid. Received: " + tag);
      }
      // Index 55. The similarly named event_time_schedule_action_item at 96 is a separate layout
      // with its own class.
      case  55: {
        if ("layout/event_detail_time_schedule_action_item_0".equals(tag)) {
          return new EventDetailTimeScheduleActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_time_schedule_action_item is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/event_highlighted_fragment_0".equals(tag)) {
          return new EventHighlightedFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_highlighted_fragment is invalid. Received: " + tag);
      }
      // Indices 56 and 57 are the highlighted-event fragment and item.
      case  57: {
        if ("layout/event_highlighted_item_0".equals(tag)) {
          return new EventHighlightedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_highlighted_item is invalid. Received: " + tag);
      }
      // Indices 58 to 60 are the event home layouts. The toolbar at 60 has its own tag and
      // binding, separate from the fragment at 59.
      case  58: {
        if ("layout/event_home_activity_0".equals(tag)) {
          return new EventHomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_home_activity is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/event_home_fragment_0".equals(tag)) {
          return new EventHomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_home_fragment is invalid. Received: " + tag);
      }
      // Index 60, reached since 59 / 50 = 1.
      case  60: {
        if ("layout/event_home_fragment_toolbar_0".equals(tag)) {
          return new EventHomeFragmentToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_home_fragment_toolbar is invalid. Received: " + tag);
      }
      // Indices 61 to 68 are the event list and filter layouts, all in group 1.
      case  61: {
        if ("layout/event_list_activity_0".equals(tag)) {
          return new EventListActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_activity is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/event_list_filter_activity_0".equals(tag)) {
          return new EventListFilterActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_activity is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/event_list_filter_category_item_0".equals(tag)) {
          return new EventListFilterCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_category_item is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/event_list_filter_item_0".equals(tag)) {
          return new EventListFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_item is invalid. Received: " + tag);
      }
      // Index 65, the one-selectable filter item. Index 66 is the plain selectable item; their
      // tags differ by _one, so each view gets its own binding.
      case  65: {
        if ("layout/event_list_filter_one_selectable_item_0".equals(tag)) {
          return new EventListFilterOneSelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_one_selectable_item is invalid. Received: " + tag);
      }
      // Index 66, the selectable filter item paired with index 65.
      case  66: {
        if ("layout/event_list_filter_selectable_item_0".equals(tag)) {
          return new EventListFilterSelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_selectable_item is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/event_list_filter_toolbar_0".equals(tag)) {
          return new EventListFilterToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_filter_toolbar is invalid. Received: " + tag);
      }
      // Index 68, reached since 67 / 50 = 1.
      case  68: {
        if ("layout/event_list_fragment_0".equals(tag)) {
          return new EventListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_fragment is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/event_regular_item_0".equals(tag)) {
          return new EventRegularItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_regular_item is invalid. Received: " + tag);
      }
      // Indices 70 to 72 cover speaker info, a single speaker item and the speakers list fragment.
      case  70: {
        if ("layout/event_speaker_info_fragment_0".equals(tag)) {
          return new EventSpeakerInfoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_speaker_info_fragment is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/event_speaker_item_0".equals(tag)) {
          return new EventSpeakerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_speaker_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/event_speakers_fragment_0".equals(tag)) {
          return new EventSpeakersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_speakers_fragment is invalid. Received: " + tag);
      }
      // Index 73, an error view specific to ticket buyer info, separate from the generic event
      // error views at 105 and 106 in group 2.
      case  73: {
        if ("layout/event_ticket_buyer_info_view_error_0".equals(tag)) {
          return new EventTicketBuyerInfoViewErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_buyer_info_view_error is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/event_ticket_detail_buyer_info_item_0".equals(tag)) {
          return new EventTicketDetailBuyerInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_buyer_info_item is invalid. Received: " + tag);
      }
      // Indices 74 to 80 are the ticket detail layouts. Two of them, at 77 and 78, are QR-code
      // item variants with their own classes.
      case  75: {
        if ("layout/event_ticket_detail_fragment_0".equals(tag)) {
          return new EventTicketDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_fragment is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/event_ticket_detail_item_0".equals(tag)) {
          return new EventTicketDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_item is invalid. Received: " + tag);
      }
      // Index 77. The solo variant at 78 has a tag that differs by _solo, so equals separates the
      // two.
      case  77: {
        if ("layout/event_ticket_detail_qr_code_item_0".equals(tag)) {
          return new EventTicketDetailQrCodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_qr_code_item is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/event_ticket_detail_qr_code_solo_item_0".equals(tag)) {
          return new EventTicketDetailQrCodeSoloItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_qr_code_solo_item is invalid. Received: " + tag);
      }
      // Index 79, reached since 78 / 50 = 1. The class built for
      // event_ticket_detail_transaction_item is TicketDetailBindingImpl, so the layout name in the
      // message below will not match the class name in a stack trace.
      case  79: {
        if ("layout/event_ticket_detail_transaction_item_0".equals(tag)) {
          return new TicketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_transaction_item is invalid. Received: " + tag);
      }
      // Index 80, the view pager layout of ticket detail.
      case  80: {
        if ("layout/event_ticket_detail_view_pager_0".equals(tag)) {
          return new EventTicketDetailViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_detail_view_pager is invalid. Received: " + tag);
      }
      // Indices 81 to 93 are the ticket purchase layouts, all inside group 1.
      case  81: {
        if ("layout/event_ticket_purchase_activity_0".equals(tag)) {
          return new EventTicketPurchaseActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_activity is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/event_ticket_purchase_billet_item_0".equals(tag)) {
          return new EventTicketPurchaseBilletItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_billet_item is invalid. Received: " + tag);
      }
      // Indices 83 to 88 are the info-field variants. Each carries its own tag, so a field view is
      // only bound by the class made for that field type.
      case  83: {
        if ("layout/event_ticket_purchase_info_fields_choices_view_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsChoicesViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_choices_view is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/event_ticket_purchase_info_fields_custom_view_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsCustomViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_custom_view is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/event_ticket_purchase_info_fields_edit_text_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_edit_text is invalid. Received: " + tag);
      }
      // Index 86. The class built here comes from the package binding, imported separately, while
      // the other info-field variants come from app.binding.ticket.
      case  86: {
        if ("layout/event_ticket_purchase_info_fields_edit_text_international_phone_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding(component, view);
        }
        // The message for index 86 gives the full layout name, which helps when the class name
        // alone is not enough to find the layout.
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_edit_text_international_phone is invalid. Received: " + tag);
      }
      // Index 87, reached since 86 / 50 = 1.
      case  87: {
        if ("layout/event_ticket_purchase_info_fields_edit_text_with_date_dialog_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_edit_text_with_date_dialog is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/event_ticket_purchase_info_fields_upload_view_0".equals(tag)) {
          return new EventTicketPurchaseInfoFieldsUploadViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_info_fields_upload_view is invalid. Received: " + tag);
      }
      // Index 89. The paymentnew payment fragments at 173 to 175 are different layouts with their
      // own cases in group 3.
      case  89: {
        if ("layout/event_ticket_purchase_payment_fragment_0".equals(tag)) {
          return new EventTicketPurchasePaymentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_payment_fragment is invalid. Received: " + tag);
      }
      // Index 90, reached since 89 / 50 = 1.
      case  90: {
        if ("layout/event_ticket_purchase_pix_item_0".equals(tag)) {
          return new EventTicketPurchasePixItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_pix_item is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/event_ticket_purchase_select_tickets_fragment_0".equals(tag)) {
          return new EventTicketPurchaseSelectTicketsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_select_tickets_fragment is invalid. Received: " + tag);
      }
      // Index 92. The class built for event_ticket_purchase_ticket_info_fragment is
      // TicketPurchaseBindingImpl, another case where the class name does not follow the layout
      // name.
      case  92: {
        if ("layout/event_ticket_purchase_ticket_info_fragment_0".equals(tag)) {
          return new TicketPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_ticket_info_fragment is invalid. Received: " + tag);
      }
      // Index 93, the ticket payment row, reached since 92 / 50 = 1.
      case  93: {
        if ("layout/event_ticket_purchase_ticket_payment_item_0".equals(tag)) {
          return new EventTicketPurchaseTicketPaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_purchase_ticket_payment_item is invalid. Received: " + tag);
      }
      // Indices 94 and 95 are the ticket type info item and the ticket type item, with different
      // tags and classes.
      case  94: {
        if ("layout/event_ticket_type_info_item_0".equals(tag)) {
          return new EventTicketTypeInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_type_info_item is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/event_ticket_type_item_0".equals(tag)) {
          return new EventTicketTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_ticket_type_item is invalid. Received: " + tag);
      }
      // Indices 96 to 99 are the time schedule layouts, distinct from the detail action item at
      // 55.
      case  96: {
        if ("layout/event_time_schedule_action_item_0".equals(tag)) {
          return new EventTimeScheduleActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_time_schedule_action_item is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/event_time_schedule_day_item_0".equals(tag)) {
          return new EventTimeScheduleDayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_time_schedule_day_item is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/event_time_schedule_fragment_0".equals(tag)) {
          return new EventTimeScheduleFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_time_schedule_fragment is invalid. Received: " + tag);
      }
      // Index 99, reached since 98 / 50 = 1.
      case  99: {
        if ("layout/event_time_schedule_info_fragment_0".equals(tag)) {
          return new EventTimeScheduleInfoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_time_schedule_info_fragment is invalid. Received: " + tag);
      }
      // Index 100, the last case of group 1, since (100 - 1) / 50 = 1.
      // event_transaction_list_activity at 101 is in group 2 even though it belongs with this
      // item.
      case  100: {
        if ("layout/event_transaction_item_0".equals(tag)) {
          return new EventTransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_transaction_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100, which getDataBinder never passes here.
    return null;
  }

  /**
   * Builds bindings for indices 101 to 150. It follows the same rules: one exact tag per case,
   * IllegalArgumentException on any other tag, and null for an index outside the range.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101, the first case of group 2, since (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/event_transaction_list_activity_0".equals(tag)) {
          return new EventTransactionListActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_transaction_list_activity is invalid. Received: " + tag);
      }
      // Index 102, the ticket row within a transaction.
      case  102: {
        if ("layout/event_transaction_ticket_item_0".equals(tag)) {
          return new EventTransactionTicketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_transaction_ticket_item is invalid. Received: " + tag);
      }
      // Indices 103 to 106 are the event empty and error views. Each has its own class and tag,
      // separate from the shared view_empty and view_error in group 5.
      case  103: {
        if ("layout/event_view_empty_0".equals(tag)) {
          return new EventViewEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_empty is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/event_view_empty_simple_0".equals(tag)) {
          return new EventViewEmptySimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_empty_simple is invalid. Received: " + tag);
      }
      // Index 105. The class built for event_view_error is TicketErrorBindingImpl. The simple
      // variant at 106 uses EventViewErrorSimpleBinding, so the two are not interchangeable.
      case  105: {
        if ("layout/event_view_error_0".equals(tag)) {
          return new TicketErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_error is invalid. Received: " + tag);
      }
      // Index 106, reached since 105 / 50 = 2.
      case  106: {
        if ("layout/event_view_error_simple_0".equals(tag)) {
          return new EventViewErrorSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_view_error_simple is invalid. Received: " + tag);
      }
      // Indices 107 to 114 are the feeling layouts: a button view, an item and six dialogs, each
      // with its own tag.
      case  107: {
        if ("layout/feeling_button_view_0".equals(tag)) {
          return new FeelingButtonViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feeling_button_view is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/feeling_content_dialog_0".equals(tag)) {
          return new FeelingContentDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feeling_content_dialog is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/feeling_good_dialog_0".equals(tag)) {
          return new FeelingGoodDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feeling_good_dialog is invalid. Received: " + tag);
      }
      // Index 110, the single item layout among the feeling dialogs.
      case  110: {
        if ("layout/feeling_item_0".equals(tag)) {
          return new FeelingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feeling_item is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/feeling_main_dialog_0".equals(tag)) {
          return new FeelingMainDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feeling_main_dialog is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/feeling_pray_dialog_0".equals(tag)) {
          return new FeelingPrayDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feeling_pray_dialog is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/feeling_success_dialog_0".equals(tag)) {
          return new FeelingSuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feeling_success_dialog is invalid. Received: " + tag);
      }
      // Index 114, the last feeling layout.
      case  114: {
        if ("layout/feeling_testimony_dialog_0".equals(tag)) {
          return new FeelingTestimonyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feeling_testimony_dialog is invalid. Received: " + tag);
      }
      // Index 115. confirm_profile_action_dialog at 19 is a separate layout in group 0.
      case  115: {
        if ("layout/fragment_confirm_profile_0".equals(tag)) {
          return new FragmentConfirmProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_profile is invalid. Received: " + tag);
      }
      // Index 116. home_pro_contact_fragment at 136 and event_contact_fragment at 52 are separate
      // layouts with their own cases.
      case  116: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_donation_info_0".equals(tag)) {
          return new FragmentDonationInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donation_info is invalid. Received: " + tag);
      }
      // Index 118. The layout fragment_donation_payment_options is bound by
      // DonationOptionsBinding, so the class name drops part of the layout name.
      case  118: {
        if ("layout/fragment_donation_payment_options_0".equals(tag)) {
          return new DonationOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donation_payment_options is invalid. Received: " + tag);
      }
      // Index 119. fragment_donation_value is bound by DonationValueBinding, again without the
      // Fragment prefix that most fragment bindings carry.
      case  119: {
        if ("layout/fragment_donation_value_0".equals(tag)) {
          return new DonationValueBinding(component, view);
        }
        // If a view of paymentnew_payment_donation_value_fragment were passed with index 119, its
        // tag would fail here and the message would name fragment_donation_value.
        throw new IllegalArgumentException("The tag for fragment_donation_value is invalid. Received: " + tag);
      }
      // Index 120, reached since 119 / 50 = 2.
      case  120: {
        if ("layout/fragment_donations_0".equals(tag)) {
          return new FragmentDonationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donations is invalid. Received: " + tag);
      }
      // Indices 121 and 122 are download-related fragments kept apart from the download layouts in
      // group 0, with their own classes.
      case  121: {
        if ("layout/fragment_download_limit_0".equals(tag)) {
          return new FragmentDownloadLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_limit is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_download_list_0".equals(tag)) {
          return new FragmentDownloadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
      }
      // Index 123, reached since 122 / 50 = 2.
      case  123: {
        if ("layout/fragment_home_prayer_request_0".equals(tag)) {
          return new FragmentHomePrayerRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_prayer_request is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_home_pro_donations_0".equals(tag)) {
          return new FragmentHomeProDonationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pro_donations is invalid. Received: " + tag);
      }
      // Index 125. news_detail_fragment and news_item at 164 and 165 are handled in group 3.
      case  125: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      // Index 126. profile_configuration_activity at 207 is a separate layout.
      case  126: {
        if ("layout/fragment_profile_configuration_0".equals(tag)) {
          return new FragmentProfileConfigurationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_configuration is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_profile_email_and_password_0".equals(tag)) {
          return new FragmentProfileEmailAndPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_email_and_password is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_terms_of_use_0".equals(tag)) {
          return new FragmentTermsOfUseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_use is invalid. Received: " + tag);
      }
      // Indices 129 to 131 are the home layouts.
      case  129: {
        if ("layout/home_activity_0".equals(tag)) {
          return new HomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/home_content_0".equals(tag)) {
          return new HomeContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content is invalid. Received: " + tag);
      }
      // Index 131. home_main_fragment is bound by HomeMainBinding, whose name drops the Fragment
      // part of the layout name.
      case  131: {
        if ("layout/home_main_fragment_0".equals(tag)) {
          return new HomeMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_main_fragment is invalid. Received: " + tag);
      }
      // Indices 132 to 134 are the home menu item variants: large grid, small grid and linear.
      // Their tags differ, so each row layout gets only its own binding.
      case  132: {
        if ("layout/home_menu_grid_large_item_0".equals(tag)) {
          return new HomeMenuGridLargeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_grid_large_item is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/home_menu_grid_small_item_0".equals(tag)) {
          return new HomeMenuGridSmallItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_grid_small_item is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/home_menu_linear_item_0".equals(tag)) {
          return new HomeMenuLinearItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_menu_linear_item is invalid. Received: " + tag);
      }
      // Indices 135 to 144 are the home_pro layouts, all inside group 2.
      case  135: {
        if ("layout/home_pro_activity_0".equals(tag)) {
          return new HomeProActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_activity is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/home_pro_contact_fragment_0".equals(tag)) {
          return new HomeProContactFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_contact_fragment is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/home_pro_downloads_fragment_0".equals(tag)) {
          return new HomeProDownloadsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_downloads_fragment is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/home_pro_fragment_0".equals(tag)) {
          return new HomeProFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_fragment is invalid. Received: " + tag);
      }
      // Indices 139 to 141 are the home_pro news items. The see-more variant at 141 has a tag that
      // differs by _see_more, so equals keeps it apart from 140.
      case  139: {
        if ("layout/home_pro_grid_news_item_0".equals(tag)) {
          return new HomeProGridNewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_grid_news_item is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/home_pro_horizontal_news_item_0".equals(tag)) {
          return new HomeProHorizontalNewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_horizontal_news_item is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/home_pro_horizontal_news_see_more_item_0".equals(tag)) {
          return new HomeProHorizontalNewsSeeMoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_horizontal_news_see_more_item is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/home_pro_live_fragment_0".equals(tag)) {
          return new HomeProLiveFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_live_fragment is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/home_pro_news_fragment_0".equals(tag)) {
          return new HomeProNewsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_news_fragment is invalid. Received: " + tag);
      }
      // Index 144, reached since 143 / 50 = 2.
      case  144: {
        if ("layout/home_pro_radio_fragment_0".equals(tag)) {
          return new HomeProRadioFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_pro_radio_fragment is invalid. Received: " + tag);
      }
      // Index 145, reached since 144 / 50 = 2.
      case  145: {
        if ("layout/image_picker_dialog_fragment_0".equals(tag)) {
          return new ImagePickerDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_picker_dialog_fragment is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/velrerix_player_view_0".equals(tag)) {
          return new VelrerixPlayerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for velrerix_player_view is invalid. Received: " + tag);
      }
      // Index 147, the bank account row, paired with activity_bank_account at index 2.
      case  147: {
        if ("layout/item_bank_account_0".equals(tag)) {
          return new ItemBankAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_account is invalid. Received: " + tag);
      }
      // Index 148. The layout name item_terms_of_user is matched exactly as written, so a tag
      // spelled differently would fail here.
      case  148: {
        if ("layout/item_terms_of_user_0".equals(tag)) {
          return new ItemTermsOfUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_terms_of_user is invalid. Received: " + tag);
      }
      // Index 149 starts the live_detail layouts, which carry on into group 3 from 151.
      case  149: {
        if ("layout/live_detail_accept_jesus_fragment_0".equals(tag)) {
          return new LiveDetailAcceptJesusFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_accept_jesus_fragment is invalid. Received: " + tag);
      }
      // Index 150, the last case of group 2, since 149 / 50 = 2. Index 151 gives 150 / 50 = 3.
      case  150: {
        if ("layout/live_detail_activity_0".equals(tag)) {
          return new LiveDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for indices outside 101 to 150, which getDataBinder never passes here.
    return null;
  }

  /**
   * Builds bindings for indices 151 to 200 under the same tag rule and null fallback as the other
   * group methods.
   */
  public final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 151, the first case of group 3, since 150 / 50 = 3. It continues the live_detail
      // layouts whose activity is index 150 in group 2.
      case  151: {
        if ("layout/live_detail_ask_for_prayer_fragment_0".equals(tag)) {
          return new LiveDetailAskForPrayerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_ask_for_prayer_fragment is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/live_detail_donation_fragment_0".equals(tag)) {
          return new LiveDetailDonationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_donation_fragment is invalid. Received: " + tag);
      }
      // Index 153, a donation type row within the live detail donation fragment at 152.
      case  153: {
        if ("layout/live_detail_donation_type_item_0".equals(tag)) {
          return new LiveDetailDonationTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_donation_type_item is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/live_detail_home_fragment_0".equals(tag)) {
          return new LiveDetailHomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_home_fragment is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/live_detail_reaction_item_0".equals(tag)) {
          return new LiveDetailReactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_reaction_item is invalid. Received: " + tag);
      }
      // Index 156, the video controls layout for live detail.
      case  156: {
        if ("layout/live_detail_video_controls_0".equals(tag)) {
          return new LiveDetailVideoControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_detail_video_controls is invalid. Received: " + tag);
      }
      // Indices 157 to 159 are the live home layouts.
      case  157: {
        if ("layout/live_home_channel_item_0".equals(tag)) {
          return new LiveHomeChannelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_home_channel_item is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/live_home_fragment_0".equals(tag)) {
          return new LiveHomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_home_fragment is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/live_home_transmission_item_0".equals(tag)) {
          return new LiveHomeTransmissionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_home_transmission_item is invalid. Received: " + tag);
      }
      // Index 160. page_state_item at 166 is another state row with its own class and tag.
      case  160: {
        if ("layout/load_state_item_0".equals(tag)) {
          return new LoadStateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for load_state_item is invalid. Received: " + tag);
      }
      // Indices 161 to 163 are the material_cell layouts.
      case  161: {
        if ("layout/material_cell_activity_0".equals(tag)) {
          return new MaterialCellActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_cell_activity is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/material_cell_detail_activity_0".equals(tag)) {
          return new MaterialCellDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_cell_detail_activity is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/material_cell_item_0".equals(tag)) {
          return new MaterialCellItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_cell_item is invalid. Received: " + tag);
      }
      // Indices 164 and 165 are news detail and news item. fragment_news at 125 is in group 2.
      case  164: {
        if ("layout/news_detail_fragment_0".equals(tag)) {
          return new NewsDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for news_detail_fragment is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/news_item_0".equals(tag)) {
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/page_state_item_0".equals(tag)) {
          return new PageStateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_state_item is invalid. Received: " + tag);
      }
      // Indices 167 to 176 are the paymentnew layouts, all inside group 3.
      case  167: {
        if ("layout/paymentnew_billet_success_fragment_0".equals(tag)) {
          return new PaymentnewBilletSuccessFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_billet_success_fragment is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/paymentnew_credit_card_header_item_0".equals(tag)) {
          return new PaymentnewCreditCardHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_credit_card_header_item is invalid. Received: " + tag);
      }
      // Index 169. Its tag is different from donation_credit_card_item at 29, so the two card rows
      // never share a binding.
      case  169: {
        if ("layout/paymentnew_credit_card_item_0".equals(tag)) {
          return new PaymentnewCreditCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_credit_card_item is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/paymentnew_credit_card_success_fragment_0".equals(tag)) {
          return new PaymentnewCreditCardSuccessFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_credit_card_success_fragment is invalid. Received: " + tag);
      }
      // Index 171. fragment_donation_payment_options at 118 is a different layout with the class
      // DonationOptionsBinding.
      case  171: {
        if ("layout/paymentnew_donation_options_fragment_0".equals(tag)) {
          return new PaymentnewDonationOptionsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_donation_options_fragment is invalid. Received: " + tag);
      }
      // Index 172, reached since 171 / 50 = 3.
      case  172: {
        if ("layout/paymentnew_loading_fragment_0".equals(tag)) {
          return new PaymentnewLoadingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_loading_fragment is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/paymentnew_payment_core_fragment_0".equals(tag)) {
          return new PaymentnewPaymentCoreFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_payment_core_fragment is invalid. Received: " + tag);
      }
      // Index 174, reached since 173 / 50 = 3.
      case  174: {
        if ("layout/paymentnew_payment_donation_value_fragment_0".equals(tag)) {
          return new PaymentnewPaymentDonationValueFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_payment_donation_value_fragment is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/paymentnew_payment_fragment_0".equals(tag)) {
          return new PaymentnewPaymentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_payment_fragment is invalid. Received: " + tag);
      }
      // Index 176, the last paymentnew layout.
      case  176: {
        if ("layout/paymentnew_pix_success_fragment_0".equals(tag)) {
          return new PaymentnewPixSuccessFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for paymentnew_pix_success_fragment is invalid. Received: " + tag);
      }
      // Index 177, reached since 176 / 50 = 3.
      case  177: {
        if ("layout/photo_detail_activity_0".equals(tag)) {
          return new PhotoDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_activity is invalid. Received: " + tag);
      }
      // Indices 178 to 203 are the preach layouts. They cross into group 4 at 201, so their empty,
      // error and load views are built by createBindingGroup4.
      case  178: {
        if ("layout/preach_detail_activity_0".equals(tag)) {
          return new PreachDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_detail_activity is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/preach_detail_audio_fragment_0".equals(tag)) {
          return new PreachDetailAudioFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_detail_audio_fragment is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/preach_detail_fragment_0".equals(tag)) {
          return new PreachDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_detail_fragment is invalid. Received: " + tag);
      }
      // Index 181. The audio and text detail fragments at 179 and 181 have distinct tags and
      // classes.
      case  181: {
        if ("layout/preach_detail_text_fragment_0".equals(tag)) {
          return new PreachDetailTextFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_detail_text_fragment is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/preach_filter_activity_0".equals(tag)) {
          return new PreachFilterActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_filter_activity is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/preach_highlighted_home_item_0".equals(tag)) {
          return new PreachHighlightedHomeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_highlighted_home_item is invalid. Received: " + tag);
      }
      // Indices 184 and 185 are the preach home activity and fragment.
      case  184: {
        if ("layout/preach_home_activity_0".equals(tag)) {
          return new PreachHomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_home_activity is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/preach_home_fragment_0".equals(tag)) {
          return new PreachHomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_home_fragment is invalid. Received: " + tag);
      }
      // Index 186. The alternative list item and the plain list item at 188 are different layouts
      // with different tags.
      case  186: {
        if ("layout/preach_list_alternative_item_0".equals(tag)) {
          return new PreachListAlternativeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_list_alternative_item is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/preach_list_fragment_0".equals(tag)) {
          return new PreachListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_list_fragment is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/preach_list_item_0".equals(tag)) {
          return new PreachListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_list_item is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/preach_search_activity_0".equals(tag)) {
          return new PreachSearchActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_search_activity is invalid. Received: " + tag);
      }
      // Indices 190 to 200 are the preach_series layouts.
      case  190: {
        if ("layout/preach_series_detail_activity_0".equals(tag)) {
          return new PreachSeriesDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_detail_activity is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/preach_series_detail_fragment_0".equals(tag)) {
          return new PreachSeriesDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_detail_fragment is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/preach_series_filter_fragment_0".equals(tag)) {
          return new PreachSeriesFilterFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_filter_fragment is invalid. Received: " + tag);
      }
      // Index 193. event_list_filter_selectable_item at 66 is a separate layout with another
      // class.
      case  193: {
        if ("layout/preach_series_filter_selectable_item_0".equals(tag)) {
          return new PreachSeriesFilterSelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_filter_selectable_item is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/preach_series_highlighted_item_0".equals(tag)) {
          return new PreachSeriesHighlightedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_highlighted_item is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/preach_series_highlighted_list_fragment_0".equals(tag)) {
          return new PreachSeriesHighlightedListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_highlighted_list_fragment is invalid. Received: " + tag);
      }
      // Index 196, reached since 195 / 50 = 3.
      case  196: {
        if ("layout/preach_series_list_alternative_item_0".equals(tag)) {
          return new PreachSeriesListAlternativeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_list_alternative_item is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/preach_series_list_filter_item_0".equals(tag)) {
          return new PreachSeriesListFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_list_filter_item is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/preach_series_list_fragment_0".equals(tag)) {
          return new PreachSeriesListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_list_fragment is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/preach_series_list_item_0".equals(tag)) {
          return new PreachSeriesListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_list_item is invalid. Received: " + tag);
      }
      // Index 200, the last case of group 3, since 199 / 50 = 3.
      case  200: {
        if ("layout/preach_series_search_fragment_0".equals(tag)) {
          return new PreachSeriesSearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_series_search_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for indices outside 151 to 200, which getDataBinder never passes here.
    return null;
  }

  /**
   * Builds bindings for indices 201 to 250, following the same exact-tag rule and null fallback as
   * the other groups.
   */
  public final ViewDataBinding createBindingGroup4(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 201, the first case of group 4, since 200 / 50 = 4. The preach views at 201 to 203
      // finish the preach set begun in group 3.
      case  201: {
        if ("layout/preach_view_empty_0".equals(tag)) {
          return new PreachViewEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_view_empty is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/preach_view_error_0".equals(tag)) {
          return new PreachViewErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_view_error is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/preach_view_load_0".equals(tag)) {
          return new PreachViewLoadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preach_view_load is invalid. Received: " + tag);
      }
      // Indices 204 to 206 are the profile chat layouts. activity_profile_chat at 6 is in group 0.
      case  204: {
        if ("layout/profile_chat_church_item_0".equals(tag)) {
          return new ProfileChatChurchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_chat_church_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/profile_chat_info_fragment_0".equals(tag)) {
          return new ProfileChatInfoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_chat_info_fragment is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/profile_chat_user_item_0".equals(tag)) {
          return new ProfileChatUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_chat_user_item is invalid. Received: " + tag);
      }
      // Index 207. fragment_profile_configuration at 126 is a different layout in group 2.
      case  207: {
        if ("layout/profile_configuration_activity_0".equals(tag)) {
          return new ProfileConfigurationActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_configuration_activity is invalid. Received: " + tag);
      }
      // Indices 208 to 223 are the profile custom views. Each is a distinct layout with its own
      // class, so a tag from one view type fails on every other case.
      case  208: {
        if ("layout/profile_custom_view_address_0".equals(tag)) {
          return new ProfileCustomViewAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_address is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/profile_custom_view_checkbox_0".equals(tag)) {
          return new ProfileCustomViewCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_checkbox is invalid. Received: " + tag);
      }
      // Indices 210 and 211 are a choice row and the choices container, with tags that differ by a
      // single word.
      case  210: {
        if ("layout/profile_custom_view_choice_item_0".equals(tag)) {
          return new ProfileCustomViewChoiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_choice_item is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/profile_custom_view_choices_0".equals(tag)) {
          return new ProfileCustomViewChoicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_choices is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/profile_custom_view_church_0".equals(tag)) {
          return new ProfileCustomViewChurchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_church is invalid. Received: " + tag);
      }
      // Index 213, reached since 212 / 50 = 4.
      case  213: {
        if ("layout/profile_custom_view_church_tertiary_group_item_0".equals(tag)) {
          return new ProfileCustomViewChurchTertiaryGroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_church_tertiary_group_item is invalid. Received: " + tag);
      }
      // Index 214. The layout name is used exactly as written in the tag comparison.
      case  214: {
        if ("layout/profile_custom_view_cpf_0".equals(tag)) {
          return new ProfileCustomViewCpfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_cpf is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/profile_custom_view_date_0".equals(tag)) {
          return new ProfileCustomViewDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_date is invalid. Received: " + tag);
      }
      // Indices 216 and 217 are the description and title layout views.
      case  216: {
        if ("layout/profile_custom_view_layout_description_0".equals(tag)) {
          return new ProfileCustomViewLayoutDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_layout_description is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/profile_custom_view_layout_title_0".equals(tag)) {
          return new ProfileCustomViewLayoutTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_layout_title is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/profile_custom_view_number_0".equals(tag)) {
          return new ProfileCustomViewNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_number is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/profile_custom_view_place_of_birth_0".equals(tag)) {
          return new ProfileCustomViewPlaceOfBirthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_place_of_birth is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/profile_custom_view_text_0".equals(tag)) {
          return new ProfileCustomViewTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_text is invalid. Received: " + tag);
      }
      // Index 221. The success view at 222 has a tag that differs by _success_view, so equals
      // separates the two.
      case  221: {
        if ("layout/profile_custom_view_upload_documents_0".equals(tag)) {
          return new ProfileCustomViewUploadDocumentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_upload_documents is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/profile_custom_view_upload_documents_success_view_0".equals(tag)) {
          return new ProfileCustomViewUploadDocumentsSuccessViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_upload_documents_success_view is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/profile_custom_view_warning_0".equals(tag)) {
          return new ProfileCustomViewWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_custom_view_warning is invalid. Received: " + tag);
      }
      // Indices 224 to 226 are three finished-flow dialogs. Their tags differ by _edit and _last,
      // so each dialog gets its own binding.
      case  224: {
        if ("layout/profile_finished_edit_flow_dialog_0".equals(tag)) {
          return new ProfileFinishedEditFlowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_finished_edit_flow_dialog is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/profile_finished_flow_dialog_0".equals(tag)) {
          return new ProfileFinishedFlowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_finished_flow_dialog is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/profile_finished_last_flow_dialog_0".equals(tag)) {
          return new ProfileFinishedLastFlowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_finished_last_flow_dialog is invalid. Received: " + tag);
      }
      // Index 227, reached since 226 / 50 = 4.
      case  227: {
        if ("layout/profile_flow_activity_0".equals(tag)) {
          return new ProfileFlowActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_flow_activity is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/profile_flow_step_elements_0".equals(tag)) {
          return new ProfileFlowStepElementsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_flow_step_elements is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/profile_generic_item_fragment_0".equals(tag)) {
          return new ProfileGenericItemFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_generic_item_fragment is invalid. Received: " + tag);
      }
      // Indices 231 to 234 are the profile home layouts. toolbar_profile_home at 266 is in group
      // 5.
      case  231: {
        if ("layout/profile_home_activity_0".equals(tag)) {
          return new ProfileHomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_home_activity is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/profile_home_flow_filled_info_item_0".equals(tag)) {
          return new ProfileHomeFlowFilledInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_home_flow_filled_info_item is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/profile_home_flow_item_0".equals(tag)) {
          return new ProfileHomeFlowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_home_flow_item is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/profile_home_sending_dialog_0".equals(tag)) {
          return new ProfileHomeSendingDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_home_sending_dialog is invalid. Received: " + tag);
      }
      // Index 235. activity_profile_menu at 7 is a different layout with another class.
      case  235: {
        if ("layout/profile_menu_activity_0".equals(tag)) {
          return new ProfileMenuActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_menu_activity is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/profile_pendency_dialog_0".equals(tag)) {
          return new ProfilePendencyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_pendency_dialog is invalid. Received: " + tag);
      }
      // Indices 237 to 250 are the report_cell_meeting layouts, all inside group 4.
      case  237: {
        if ("layout/report_cell_meeting_activity_0".equals(tag)) {
          return new ReportCellMeetingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_activity is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/report_cell_meeting_cancel_activity_0".equals(tag)) {
          return new ReportCellMeetingCancelActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_cancel_activity is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/report_cell_meeting_detail_activity_0".equals(tag)) {
          return new ReportCellMeetingDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_detail_activity is invalid. Received: " + tag);
      }
      // Index 240. The register variant at 247 is a different layout with its own class.
      case  240: {
        if ("layout/report_cell_meeting_detail_participants_visitors_item_0".equals(tag)) {
          return new ReportCellMeetingDetailParticipantsVisitorsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_detail_participants_visitors_item is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/report_cell_meeting_item_0".equals(tag)) {
          return new ReportCellMeetingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_item is invalid. Received: " + tag);
      }
      // Index 242, reached since 241 / 50 = 4.
      case  242: {
        if ("layout/report_cell_meeting_register_activity_0".equals(tag)) {
          return new ReportCellMeetingRegisterActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_activity is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/report_cell_meeting_register_add_member_activity_0".equals(tag)) {
          return new ReportCellMeetingRegisterAddMemberActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_add_member_activity is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/report_cell_meeting_register_observation_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterObservationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_observation_fragment is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/report_cell_meeting_register_participants_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterParticipantsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_fragment is invalid. Received: " + tag);
      }
      // Index 246. The class built here comes from the package binding, like index 86, rather than
      // from app.binding.ticket.
      case  246: {
        if ("layout/report_cell_meeting_register_participants_visitors_accept_jesus_item_0".equals(tag)) {
          return new ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding(component, view);
        }
        // The message for index 246 gives the full layout name, which is the clearest way to tell
        // this row apart from index 247 in logs.
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_visitors_accept_jesus_item is invalid. Received: " + tag);
      }
      // Index 247, reached since 246 / 50 = 4.
      case  247: {
        if ("layout/report_cell_meeting_register_participants_visitors_item_0".equals(tag)) {
          return new ReportCellMeetingRegisterParticipantsVisitorsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_participants_visitors_item is invalid. Received: " + tag);
      }
      // Indices 248 and 249 are the search-member activity and its row.
      case  248: {
        if ("layout/report_cell_meeting_register_search_member_activity_0".equals(tag)) {
          return new ReportCellMeetingRegisterSearchMemberActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_search_member_activity is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/report_cell_meeting_register_search_member_item_0".equals(tag)) {
          return new ReportCellMeetingRegisterSearchMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_search_member_item is invalid. Received: " + tag);
      }
      // Index 250, the last case of group 4, since 249 / 50 = 4.
      case  250: {
        if ("layout/report_cell_meeting_register_visitors_fragment_0".equals(tag)) {
          return new ReportCellMeetingRegisterVisitorsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_cell_meeting_register_visitors_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for indices outside 201 to 250, which getDataBinder never passes here.
    return null;
  }

  /**
   * Builds bindings for indices 251 to 274 under the same tag rule. It is the only group with
   * unused room: indices 275 to 300 would also be sent here by getDataBinder and would return null
   * until cases are added.
   */
  public final ViewDataBinding createBindingGroup5(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 251, the first case of group 5, since 250 / 50 = 5.
      case  251: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/search_list_item_0".equals(tag)) {
          return new SearchListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_list_item is invalid. Received: " + tag);
      }
      // Indices 253 to 256 are the settings layouts.
      case  253: {
        if ("layout/settings_activity_0".equals(tag)) {
          return new SettingsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      // Indices 255 and 256 are two settings menu row variants with distinct tags.
      case  255: {
        if ("layout/settings_menu_args_item_0".equals(tag)) {
          return new SettingsMenuArgsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_menu_args_item is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/settings_menu_simple_item_0".equals(tag)) {
          return new SettingsMenuSimpleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_menu_simple_item is invalid. Received: " + tag);
      }
      // Index 257, reached since 256 / 50 = 5.
      case  257: {
        if ("layout/share_bottom_view_0".equals(tag)) {
          return new ShareBottomViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_bottom_view is invalid. Received: " + tag);
      }
      // Indices 258 to 261 are the small group component layouts.
      case  258: {
        if ("layout/small_group_star_component_0".equals(tag)) {
          return new SmallGroupStarComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for small_group_star_component is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/small_group_star_component_fragment_0".equals(tag)) {
          return new SmallGroupStarComponentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for small_group_star_component_fragment is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/small_group_tag_component_0".equals(tag)) {
          return new SmallGroupTagComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for small_group_tag_component is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/small_group_tag_component_item_0".equals(tag)) {
          return new SmallGroupTagComponentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for small_group_tag_component_item is invalid. Received: " + tag);
      }
      // Index 262, reached since 261 / 50 = 5.
      case  262: {
        if ("layout/status_item_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for status_item is invalid. Received: " + tag);
      }
      // Indices 263 and 264 are two stepper row layouts. The second tag is
      // "layout/stepper_item_2_0", so it never equals "layout/stepper_item_0".
      case  263: {
        if ("layout/stepper_item_0".equals(tag)) {
          return new StepperItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stepper_item is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/stepper_item_2_0".equals(tag)) {
          return new StepperItem2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for stepper_item_2 is invalid. Received: " + tag);
      }
      // Index 265. toolbar_default is bound by ToolbarDefaultBindingImpl, the one toolbar binding
      // whose class name ends in Impl.
      case  265: {
        if ("layout/toolbar_default_0".equals(tag)) {
          return new ToolbarDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_default is invalid. Received: " + tag);
      }
      // Indices 266 to 269 are the other toolbar variants, each matched by its own tag.
      case  266: {
        if ("layout/toolbar_profile_home_0".equals(tag)) {
          return new ToolbarProfileHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_profile_home is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/toolbar_with_inset_start_0".equals(tag)) {
          return new ToolbarWithInsetStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_inset_start is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/toolbar_with_padding_on_left_0".equals(tag)) {
          return new ToolbarWithPaddingOnLeftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_padding_on_left is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/toolbar_with_space_start_0".equals(tag)) {
          return new ToolbarWithSpaceStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_space_start is invalid. Received: " + tag);
      }
      // Index 270. The centralized empty view at 271 has its own tag and class.
      case  270: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/view_empty_centralized_0".equals(tag)) {
          return new ViewEmptyCentralizedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_centralized is invalid. Received: " + tag);
      }
      // Index 272, reached since 271 / 50 = 5.
      case  272: {
        if ("layout/view_error_0".equals(tag)) {
          // The layout view_error is bound by ViewErrorBindingImpl. The separate layout
          // view_error_binding in case 273 uses ViewErrorBindingBinding.
          return new ViewErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
      }
      // Index 273, reached since 272 / 50 = 5.
      case  273: {
        if ("layout/view_error_binding_0".equals(tag)) {
          return new ViewErrorBindingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_binding is invalid. Received: " + tag);
      }
      // Index 274, the highest stored index and the last case in the class, since 273 / 50 = 5.
      case  274: {
        if ("layout/view_load_0".equals(tag)) {
          return new ViewLoadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_load is invalid. Received: " + tag);
      }
    }
    // Reached for any index outside 251 to 274. From getDataBinder that covers 275 to 300, which
    // map to group 5 but have no case.
    return null;
  }

  /**
   * Overload for a layout whose root is made of several views. It returns null for a null or empty
   * array. Otherwise it looks up the index and checks only the first view's tag. A known layout
   * whose first view has a null tag throws RuntimeException. Every other input, known or unknown,
   * gives null, and no group method is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null-or-empty check comes before views[0] is read, so neither a null array nor a
    // zero-length array can throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload: 0 means the layout id is not in LAYOUT_IDS.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of views[0] is read; views from index 1 onward are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This has the same message as the single-view overload, so the message alone does not
        // show which overload threw.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is known.
    return null;
  }
}

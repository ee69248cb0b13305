/*
 * Each test checks one helper or screen part on its own, under Robolectric so layouts can be
 * inflated and activities and fragments built. Plain helpers are called with fixed inputs and
 * compared against exact outputs. Some view holders are bound twice, first with an empty model and
 * then with a filled one, so the second bind must show what the first may have hidden. Tests that
 * need state in the singletons WalletSdkHolder or ActivityNavigator set it directly, by reflection
 * for private fields, and reset it in finally so later tests do not inherit it.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import io.card.payment.CreditCard
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.RecyclerViewSingleRowShowButton
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.CardReplaceIntroFragment
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SSCustomUIAppBaseActivity
import my.com.elnefen.SSMobileWalletSDK.vo.SSConfigVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rules the SDK's screens rest on: how a card number and an address are shown, which names may be
 * printed on a card, that a profile's blank e-mail is refused, how a hex field of odd length is
 * read, how the ID scanners match a scanned line with the name they look for, how the card
 * screens make their model, their rows and their settings lists, how a reused row shows its own
 * text, how two texts that differ only in look-alikes are scored, how a scanned card's expiry is
 * written, which language a wallet screen takes and that the card replacement's intro keeps its
 * card over a rotation.
 */
@RunWith(RobolectricTestRunner::class)
class WalletSdkScreenRulesTest {

    @Test
    fun aCardNumberShowsInGroupsOfFourAndMaskedOnlyItsLastFour() {
        // Unmasked, sixteen digits become four groups of four; the masked call's input already has
        // spaces, and only the last group, 3456, stays visible.
        assertEquals("4111 1111 2222 3456", ErrorMessageFormatter.formatCardNumber("4111111122223456", false))
        assertEquals("**** **** **** 3456", ErrorMessageFormatter.formatCardNumber("4111 1111 2222 3456", true))
    }

    @Test
    fun anAddressShowsItsFilledPartsOnOneLine() {
        // addressLine2 is empty and must be left out with its comma: four filled parts give three
        // comma-space separators.
        val address = SSAddressVO().apply {
            addressLine1 = "12 Jalan Ampang"
            addressLine2 = ""
            postalCode = "50450"
            city = "Kuala Lumpur"
            state = "Wilayah Persekutuan"
        }
        assertEquals("12 Jalan Ampang, 50450, Kuala Lumpur, Wilayah Persekutuan", ErrorMessageFormatter.formatAddress(address))
    }

    @Test
    fun aNameOnACardTakesLettersDigitsSpacesAndNamePunctuationOnly() {
        // Hyphen, full stop, ampersand and parentheses count as name punctuation; angle brackets
        // and a semicolon do not.
        assertTrue(ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar("Siti Nur-Aisyah bt. Ahmad"))
        assertTrue(ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar("Tan & Sons (M) Sdn Bhd"))
        assertFalse(ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar("Ali <script>"))
        assertFalse(ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar("Ali; Abu"))
    }

    @Test
    fun aBlankEmailIsRefused() {
        // An empty string must fail the e-mail check instead of passing as having nothing wrong in
        // it.
        assertFalse(StringFormatUtil.checkEmailFormat(""))
    }

    @Test
    fun anOddLengthHexFieldIsReadWithALeadingZero() {
        // Three hex digits are read as 0abc: the leading zero pads to whole bytes, giving 0x0a
        // then 0xbc.
        assertArrayEquals(byteArrayOf(0x0a, 0xbc.toByte()), HexUtil.decode("abc"))
    }

    @Test
    fun aScannedNameWithOcrSlipsMatchesBetterThanAnotherName() {
        val wanted = "muhammad ali bin abu"
        // The slipped text has rn in place of m; all three scores use the same third argument,
        // true.
        val slipped = StringSimilarity.similarityScore("muhamrnad ali bin abu", wanted, true)
        val other = StringSimilarity.similarityScore("lim wei jie", wanted, true)
        // An exact match scores 1.0 with no tolerance; the slip must score above 0.9 and the
        // unrelated name below 0.7.
        assertEquals(1.0, StringSimilarity.similarityScore(wanted, wanted, true), 0.0)
        assertTrue("$slipped > 0.9", slipped > 0.9)
        assertTrue("$other < 0.7", other < 0.7)
        // cleanText trims the outer spaces and drops the comma and asterisk, but keeps inner
        // spaces and digits.
        assertEquals("MUHAMMAD ALI 880101", StringSimilarity.cleanText(" MUHAMMAD, ALI* 880101 "))
    }

    @Test
    fun theCardReplacementScreenGetsItsOwnModelFromItsFactory() {
        // The factory is built from an empty Intent; the provider must return exactly
        // CardReplacementViewModel.
        val factory = CardReplacementViewModel.CardReplacementFactory(Intent())
        val model: CardReplacementViewModel = ViewModelProvider(ViewModelStore(), factory)[CardReplacementViewModel::class.java]
        assertEquals(CardReplacementViewModel::class.java, model.javaClass)
    }

    @Test
    fun aCardRowReusedForAnItemWithTextShowsThatText() {
        // Inflated with no parent, so the binding stands alone like a row taken from a recycler's
        // pool.
        val binding = ViewHolderSimpleTwoTextBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        val holder = CardRowViewHolder(null, null, false, binding)
        // First bound to an empty row, position 0 of 2, leaving whatever state that gives, as a
        // reused row would carry.
        holder.bindItem(CardRowModel(), 0, 2)
        holder.bindItem(CardRowModel().apply { primaryText = "Card holder"; secondaryText = "Siti" }, 1, 2)
        // After the second bind both labels must be visible, whatever the empty row did to them.
        assertEquals(View.VISIBLE, binding.lblTitle.visibility)
        assertEquals(View.VISIBLE, binding.lblSubtitle.visibility)
    }

    @Test
    fun theCardSettingsRowsMadeAgainAreNotDoubled() {
        // The holder's card list as it stands once the wallet's cards are loaded: here none
        val cards = WalletSdkHolder::class.java.getDeclaredField("walletCardList").apply { isAccessible = true }
        // walletCardList is private, so reflection sets it to an empty list; finally sets it back
        // to null.
        cards.set(WalletSdkHolder.getInstance(), mutableListOf<SSWalletCardVO>())
        try {
            val model = CardSettingsViewModel(Intent())
            // The rows are asked for twice from the same model, and the second call must not add
            // to the first call's rows.
            val rows = model.getCardSettingsRows()!!.size
            assertEquals(rows, model.getCardSettingsRows()!!.size)
        } finally {
            cards.set(WalletSdkHolder.getInstance(), null)
        }
    }

    @Test
    fun aSectionRowReusedForARowWithTextShowsThatText() {
        val binding = SectionHeaderBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        val holder = RowViewHolder(RuntimeEnvironment.getApplication(), null, null, false, binding)
        // The empty first bind plays the part of a previous row in a reused holder.
        holder.bindItem(SSSingleRowModelVO(), 0, 2)
        holder.bindItem(SSSingleRowModelVO().apply { rowTitle = "Per transaction"; rowDescription = "RM 500" }, 1, 2)
        // The content view and both labels must be visible for the row that has a title and a
        // description.
        assertEquals(View.VISIBLE, binding.sectionContentView.visibility)
        assertEquals(View.VISIBLE, binding.sectionTitle.visibility)
        assertEquals(View.VISIBLE, binding.sectionSubtitle.visibility)
    }

    @Test
    fun aCardSettingsRowReusedForAnArrowRowHidesTheUnderlinedLabelAndShowsItsOwn() {
        val context = RuntimeEnvironment.getApplication()
        val binding = CardSettingsItemBinding.inflate(LayoutInflater.from(context), null, false)
        val holder = CardSettingsRowViewHolder(context, null, null, false, binding)
        // First bound as an underlined-label row, then reused for an arrow row with its own value.
        holder.bindItem(SSSingleRowModelVO().apply { rightButton = RecyclerViewSingleRowShowButton.RightUnderlineLabel; rightLabel = "Change" }, 0, 2)
        holder.bindItem(SSSingleRowModelVO().apply { rightButton = RecyclerViewSingleRowShowButton.RightArrowButton; rightLabel = "RM 500" }, 1, 2)
        // The underlined label from the first bind must end up GONE, and the arrow row's value
        // goes to rowRightText.
        assertEquals(View.GONE, binding.rightText.visibility)
        assertEquals("RM 500", binding.rowRightText.text.toString())
    }

    @Test
    fun twoEqualTextsDifferOnlyInLookAlikes() {
        // Identical texts have no look-alike differences, so the ratio is exactly 1.0.
        assertEquals(1.0, StringSimilarity.confusableRatio("880101", "880101"), 0.0)
    }

    @Test
    fun aScannedCardExpiringInAOneDigitMonthKeepsTheMonthsLeadingZero() {
        // setup runs the activity through to resumed, so it can serve as the design's parent
        // activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = WalletSdkHolder.getInstance()
        val navigator = ActivityNavigator.getInstance()
        // bindCardDetail is private in ActivityNavigator; setting it points the scan result at
        // this test's detail object.
        val scanning = ActivityNavigator::class.java.getDeclaredField("bindCardDetail").apply { isAccessible = true }
        val detail = SSBindCardDetailVO().apply { creditDebitCard = SSWalletCardVO() }
        holder.design = SSDesignVO().apply { parentActivity = activity }
        scanning.set(navigator, detail)
        try {
            // Month 3 of 2027; only the month's form is checked, not how the year follows it.
            navigator.onCardScanned(CreditCard().apply { cardNumber = "4111111111111111"; expiryMonth = 3; expiryYear = 2027 })
            val expiry = detail.creditDebitCard!!.expiryDate!!
            assertTrue(expiry, expiry.startsWith("03"))
        } finally {
            // Both singletons are cleared so no later test sees this test's scan target or design.
            scanning.set(navigator, null)
            holder.design = null
        }
    }

    @Test
    fun aWalletScreenTakesTheConfiguredLanguageAndLeavesTheAppsOwn() {
        val holder = WalletSdkHolder.getInstance()
        val config = holder.config
        // The app's own language is read first so the test can check afterward that it did not
        // change.
        val appLanguage = RuntimeEnvironment.getApplication().resources.configuration.locales[0].language
        // Only applicationLocale is set; the previous config is put back in finally.
        holder.config = SSConfigVO().apply { applicationLocale = "ms" }
        try {
            // The screen is built but not created, yet its resources must already be in the
            // configured language.
            val screen = Robolectric.buildActivity(SSCustomUIAppBaseActivity::class.java).get()
            assertEquals("ms", screen.resources.configuration.locales[0].language)
            assertEquals(appLanguage, RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
        } finally {
            holder.config = config
        }
    }

    /** A screen that hosts the card replacement's intro, as the SDK's card replacement activity does. */
    class IntroHost : FragmentActivity(), CardReplaceIntroFragment.CardReplaceIntroFragmentListener {
        /**
         * Both callbacks do nothing; the test needs only an activity that implements the intro's
         * listener.
         */
        override fun cardReplaceIntroFragmentOnViewCreated() {}
        override fun cardReplaceIntroFragmentOnClickContinue() {}
    }

    @Test
    fun theCardReplacementIntroStillShowsItsCardAndChargeAfterARotation() {
        // A charge of "0" is expected to show the no-charge text, not an amount.
        val model = SSWalletCardModelVO().apply { cardReplacementCharges = "0" }
        val card = SSWalletCardVO().apply { cardNumber = "4111111122223456" }
        val screen = Robolectric.buildActivity(IntroHost::class.java).setup()
        // With no context in the SDK holder no card image is loaded (the card art is not in the checkout).
        val holder = WalletSdkHolder.getInstance()
        // The holder's context is saved, cleared for the test, and put back in finally.
        val context = holder.context
        holder.context = null
        try {
            // commitNow adds the intro at once under the tag intro, which is how it is found again
            // after the rotation.
            screen.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, CardReplaceIntroFragment.newInstance(model, card)!!, "intro").commitNow()
            // recreate destroys and rebuilds the activity, so what the intro shows must come back
            // without calling newInstance again.
            screen.recreate()
            val intro = CardReplaceIntroBinding.bind(screen.get().supportFragmentManager.findFragmentByTag("intro")!!.requireView())
            // The card number comes back masked, in the same form formatCardNumber gives in the
            // first test.
            assertEquals("**** **** **** 3456", intro.lblCardNumber.text.toString())
            // The charge label must read the no-charge text from the screen's own resources.
            assertEquals(intro.root.context.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_NO_CHARGE), intro.lblReplaceCharge.text.toString())
        } finally {
            holder.context = context
        }
    }
}

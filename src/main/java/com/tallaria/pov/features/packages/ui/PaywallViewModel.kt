/*
 * Runs the paywall screen, where the user picks a tier and a guest package before creating or
 * updating an event and then publishes it, buying an upgrade first when a paid package is chosen.
 * UI actions come in through handleInputAction, and each selection handler picks a target tier and
 * package and passes them to refreshState, which rebuilds the package cells, feature lists and
 * publish flag into one PaywallState. One-off effects such as navigation, toasts and selection
 * sheets go out through a buffered channel exposed as event. LoadGuestPackages must be handled
 * first, because it fills the package list, the smart defaults and, for an update, the
 * minTier/minGuestPackage baseline that every later selection rule compares against.
 */
package com.tallaria.pov.features.packages.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaria.pov.business.event.model.EventDefaults
import com.tallaria.pov.business.event.model.UpgradePurchaseResult
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.event.usecase.creation.UpdateEventUseCase
import com.tallaria.pov.business.event.usecase.purchase.PurchaseEventUpgradeUseCase
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.features.packages.R
import com.tallaria.pov.features.packages.analytics.PaywallAnalytics
import com.tallaria.pov.features.packages.ui.model.BottomSheetDisplayModel
import com.tallaria.pov.features.packages.ui.model.FeatureDisplayModel
import com.tallaria.pov.features.packages.ui.model.GuestPackageDisplayModel
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.features.packages.ui.model.getPackageReviews
import com.tallaria.pov.features.packages.ui.model.isClassic
import com.tallaria.pov.features.packages.ui.model.isGold
import com.tallaria.pov.features.packages.ui.model.isMini
import com.tallaria.pov.features.packages.ui.state.PaywallAction
import com.tallaria.pov.features.packages.ui.state.PaywallEvent
import com.tallaria.pov.features.packages.ui.state.PaywallState
import com.tallaria.pov.features.packages.ui.state.getParticipantsNumber
import com.tallaria.pov.features.packages.ui.state.getSelectedPackage
import com.tallaria.pov.features.packages.usecase.GetGuestPackagesUseCase
import com.tallaria.pov.features.packages.usecase.ResolveGuestPackagesUseCase
import com.tallaria.pov.shared.logs.recordToCrashlytics
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the baseline and loaded packages in private mutable fields outside PaywallState.
 * refreshState copies only the baseline tier and package into the state.
 */
internal class PaywallViewModel(
    private val getGuestPackagesUseCase: GetGuestPackagesUseCase,
    private val resolveGuestPackagesUseCase: ResolveGuestPackagesUseCase,
    private val purchaseEventUpgradeUseCase: PurchaseEventUpgradeUseCase,
    private val createEventUseCase: CreateEventUseCase,
    private val updateEventUseCase: UpdateEventUseCase,
    private val analytics: PaywallAnalytics,
) : ViewModel() {
    /** Tier of the existing event. Set only when updating an event. */
    private var minTier: TierDisplayModel? = null

    /** Smart defaults computed during [initializePackagesState]. */
    private var smartDefaults: EventDefaults? = null

    /** All available guest packages. Set once loaded after [PaywallAction.LoadGuestPackages] is handled. */
    private var availableGuestPackages: List<GuestPackageDisplayModel> = emptyList()

    /** Guest package of the existing event. Stays Free unless updating an event. */
    private var minGuestPackage: GuestPackageDisplayModel = GuestPackageDisplayModel.Free

    /**
     * Only this class writes the state. Each selection change replaces the tier, package and
     * feature fields together through refreshState, so they never disagree.
     */
    private val _state = MutableStateFlow(PaywallState())
    val state: StateFlow<PaywallState> = _state.asStateFlow()

    /**
     * The buffered capacity lets non-suspending handlers queue events with trySend even before a
     * collector is attached. receiveAsFlow delivers each event to a single collector.
     */
    private val _event = Channel<PaywallEvent>(Channel.BUFFERED)
    val event: Flow<PaywallEvent> = _event.receiveAsFlow()

    /**
     * For a new event all three tiers are offered. For an update, a Mini or Classic event can move
     * to Classic or Gold, so an existing Mini event cannot stay on Mini, and a Gold event is
     * limited to Gold.
     */
    private fun getAvailableTiers(): List<TierDisplayModel> {
        val minTier = minTier ?: return listOf(
            TierDisplayModel.Mini,
            TierDisplayModel.Classic,
            TierDisplayModel.Gold,
        )

        return when (minTier) {
            TierDisplayModel.Mini,
            TierDisplayModel.Classic,
            -> listOf(TierDisplayModel.Classic, TierDisplayModel.Gold)

            TierDisplayModel.Gold -> listOf(TierDisplayModel.Gold)
        }
    }

    private fun isSelectable(tier: TierDisplayModel): Boolean =
        // For an existing event, tiers below its current tier cannot be selected
        tier in getAvailableTiers()

    fun handleInputAction(action: PaywallAction) {
        // While a purchase or publish is in flight, every action is dropped, Back included, so a
        // second tap on Publish cannot start a parallel flow.
        if (state.value.isLoading) return

        when (action) {
            is PaywallAction.LoadGuestPackages -> fetchGuestPackages(action.eventInfo)
            is PaywallAction.FeatureClicked -> onFeatureClicked(action.feature, action.isIncluded)
            is PaywallAction.TierSelected -> onTierSelected(action.tier)
            is PaywallAction.GuestPackageSelected -> onGuestPackageSelected(action.guestPackage)
            is PaywallAction.BackClicked -> {
                // Abandonment is recorded before the Back event is queued, and nothing is recorded
                // if the first refresh has not happened yet.
                trackScheduledCameraFlowAbandoned(action.event)
                _event.trySend(PaywallEvent.NavigateTo.Back)
            }
            is PaywallAction.PublishClicked -> onPublishClicked(action.activity, action.event)
            is PaywallAction.DismissBottomSheet -> showBottomSheet(bottomSheet = null)
        }
    }

    private fun onPublishClicked(
        activity: AppCompatActivity,
        eventInfo: EventCreationInfo,
    ) {
        // Tracking runs before the package is inspected, so it records the tap even when the
        // purchase is later cancelled or the publish fails.
        trackPublishAction(eventInfo.isUpdate)

        viewModelScope.launch {
            // A Free package publishes at once, and an Upgrade publishes only after a successful
            // purchase. A Custom package opens an email app and publishes nothing.
            when (state.value.getSelectedPackage()) {
                is GuestPackageDisplayModel.Free -> publishEvent(eventInfo)
                is GuestPackageDisplayModel.Upgrade -> purchaseEvent(activity, eventInfo)
                is GuestPackageDisplayModel.Custom ->
                    _event.send(
                        PaywallEvent.NavigateTo.EmailApp(
                            subject = "event pricing over 250",
                        ),
                    )
            }
        }
    }

    private suspend fun purchaseEvent(
        activity: AppCompatActivity,
        eventInfo: EventCreationInfo,
    ) {
        // The id comes from getPurchasePackage, which can differ from the selected package when an
        // existing Classic event has moved to the Gold tier.
        val packageId = state.value.getPurchasePackage().id
        // Loading wraps the whole collection. Because publishEvent runs inside collect, the flag
        // stays true while the follow-up publish runs, and both onCompletion blocks clear it
        // afterwards.
        purchaseEventUpgradeUseCase.invoke(activity, packageId)
            .onStart { setLoading(true) }
            .onCompletion { setLoading(false) }
            .catch { e ->
                recordToCrashlytics(
                    e,
                    "Failed to purchase $packageId",
                )
                // A thrown error is turned into a Failure, so it is tracked and shown with the
                // same toast as a billing failure.
                emit(UpgradePurchaseResult.Failure(error = e.message.orEmpty()))
            }
            .collect { result ->
                when (result) {
                    is UpgradePurchaseResult.Success -> publishEvent(eventInfo)

                    is UpgradePurchaseResult.Cancelled -> {
                        analytics.trackPurchaseCancelled(packageId)
                        showPaymentNotCompleted()
                    }

                    is UpgradePurchaseResult.Failure -> {
                        analytics.trackPurchaseFailed(
                            packageId = packageId,
                            error = result.error,
                        )
                        showPaymentNotCompleted()
                    }
                }
            }
    }

    /**
     * The saved info comes from the current state, not the incoming eventInfo: the participant
     * count and an EventTier looked up from the package's max guests and the selected tier id.
     * eventInfo.isUpdate decides between update and create.
     */
    private suspend fun publishEvent(eventInfo: EventCreationInfo) {
        val tier = state.value.tierState.selected
        val guestPackage = state.value.getSelectedPackage()
        val info = eventInfo.copy(
            participantsNumber = state.value.getParticipantsNumber(),
            tier =
            EventTier.findBy(
                maxGuests = guestPackage.maxGuestsOrDefault(),
                tier = tier.id,
            ),
        )
        val result = if (eventInfo.isUpdate) {
            updateEventUseCase.invoke(info)
        } else {
            createEventUseCase.invoke(info)
        }
        result
            .onStart { setLoading(true) }
            .onCompletion { setLoading(false) }
            .catch { exception ->
                recordToCrashlytics(
                    t = exception,
                    message = "Failed to ${if (eventInfo.isUpdate) { "update" } else {
                        "create"
                    }} event: ${info.toString()}",
                )
                // An exception is mapped to false, so the user sees the same failure toast as for
                // an unsuccessful result.
                emit(false)
            }.collect { success ->
                val event =
                    if (success) {
                        // Only new events are tracked as created, and an update succeeds without
                        // this analytics call.
                        if (!info.isUpdate) {
                            analytics.trackEventCreated(
                                event = info,
                                selectedPackage = state.value.getSelectedPackage(),
                                smartDefaults = smartDefaults,
                            )
                        }
                        // Home navigation carries the chosen tier id and participant count.
                        PaywallEvent.NavigateTo.Home(tierId = tier.id, maxGuests = state.value.getParticipantsNumber())
                    } else {
                        // The same failure text is used for both create and update.
                        PaywallEvent.Show.Toast(textRes = R.string.failed_to_create_event)
                    }

                _event.send(event)
            }
    }

    private fun onTierSelected(selected: TierDisplayModel) {
        val previous = state.value.tierState.selected
        // A tier below the existing event's tier is ignored without feedback.
        if (!isSelectable(selected)) return

        when {
            selected != previous -> when {
                // Mini goes through package selection, and its Free branch sets the tier to Mini
                // and refreshes.
                selected.isMini -> {
                    // Switching to Mini always selects the free package
                    onGuestPackageSelected(GuestPackageDisplayModel.Free)
                }

                else -> {
                    // The cell remembered for the target tier is reused, so switching Classic →
                    // Gold → Classic keeps each tier's last package. The current package is used
                    // if none is remembered.
                    val newGuestPackage =
                        if (selected.isGold) {
                            state.value.packageState.currentGold
                                ?: state.value.getSelectedPackage()
                        } else {
                            state.value.packageState.currentClassic
                                ?: state.value.getSelectedPackage()
                        }

                    refreshState(
                        selectedTier = selected,
                        guestPackage = newGuestPackage,
                    )
                }
            }

            // Tapping the current tier again does something only for an existing event. For a new
            // event it is ignored.
            minTier != null -> {
                // The already selected tier of an existing event was selected again
                handleSelectedTierReselection(selected)
            }
        }
    }

    /**
     * Goes back to Classic when an existing Classic event reselects Gold after a larger package was picked,
     * otherwise reverts to the baseline.
     */
    private fun handleSelectedTierReselection(selected: TierDisplayModel) {
        // The user is already on Gold here. For example, an existing Classic event with a
        // 100-guest baseline, sitting on Gold with a 250-guest package, returns to Classic with
        // its Classic cell, or with the baseline if there is none. Any other reselection reverts
        // to the baseline.
        minTier
            ?.takeIf { it.isClassic && selected.isGold }
            ?.takeIf {
                state.value.getSelectedPackage().maxGuestsOrDefault() > minGuestPackage.maxGuestsOrDefault()
            }?.also {
                refreshState(
                    selectedTier = TierDisplayModel.Classic,
                    guestPackage =
                    state.value.packageState.currentClassic ?: minGuestPackage,
                )
            } ?: revertToBaseline()
    }

    /**
     * Restores both the baseline tier and the baseline package, and all derived state is rebuilt
     * around them.
     */
    private fun revertToBaseline() {
        refreshState(
            selectedTier = minTier ?: TierDisplayModel.Mini,
            guestPackage = minGuestPackage,
        )
    }

    private fun onFeatureClicked(
        feature: FeatureDisplayModel,
        isIncluded: Boolean,
    ) {
        // The audio guestbook sheet opens whether or not the feature is included.
        if (feature is FeatureDisplayModel.AudioGuestbook) {
            showBottomSheet(BottomSheetDisplayModel.AudioGuestbook)
            return
        }

        // An excluded feature only shows an unlock toast. The included-only actions below are not
        // reached.
        if (!isIncluded) {
            _event.trySend(PaywallEvent.Show.Toast(textRes = R.string.packages_toast_unlock))
        } else {
            when (feature) {
                is FeatureDisplayModel.ParticipantsNumber -> {
                    val selectedTier = state.value.tierState.selected
                    // The packages offered in the sheet are limited to those valid for the
                    // selected tier, given the existing event's tier.
                    val packages = resolveGuestPackagesUseCase.forTier(
                        availablePackages = availableGuestPackages,
                        minTier = minTier,
                        currentTier = selectedTier,
                    )
                    // The baseline package is passed as minTier and the current package as
                    // currentTier, following the event's own parameter names.
                    _event.trySend(
                        PaywallEvent.Show.GuestPackageSelection(
                            minTier = minGuestPackage,
                            currentTier = state.value.getSelectedPackage(),
                            availableTiers = packages.toImmutableList(),
                            selectedTier = selectedTier,
                        ),
                    )
                }

                is FeatureDisplayModel.PrintableTemplates -> {
                    // Only the Gold flag is passed, and the sheet decides what Gold shows.
                    val isGold = state.value.tierState.selected.isGold
                    _event.trySend(
                        PaywallEvent.Show.PrintableTemplates(isGold = isGold),
                    )
                }

                is FeatureDisplayModel.Expandable -> {
                    // Toggle: collapse when already expanded, otherwise expand this feature
                    _state.update { current ->
                        current.copy(
                            featuresState =
                            current.featuresState.copy(
                                expanded = feature.takeUnless { current.featuresState.expanded == feature },
                            ),
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Passing null dismisses the sheet. refreshState also clears it on every refresh.
     */
    private fun showBottomSheet(bottomSheet: BottomSheetDisplayModel?) {
        _state.update {
            it.copy(showBottomSheet = bottomSheet)
        }
    }

    private fun onGuestPackageSelected(selectedPackage: GuestPackageDisplayModel) {
        val currentSelection = state.value.getSelectedPackage()
        var targetTier = state.value.tierState.selected
        when {
            // Reselecting an upgrade cell goes back to the baseline package
            isGuestUpgradeCellReselection(selectedPackage) -> {
                // The tier stays as it is and only the package drops back to the baseline, undoing
                // an upgrade by tapping it again.
                refreshState(
                    selectedTier = targetTier,
                    guestPackage = minGuestPackage,
                )
                return
            }
            // Tapping the package that is already selected reverts an existing event to its
            // baseline tier and package. For a new event it changes nothing and skips the refresh.
            currentSelection.id == selectedPackage.id -> {
                minTier?.let {
                    revertToBaseline()
                }

                return
            }
            // A Free package forces Mini, a Gold package forces the Gold tier, and a Custom
            // package keeps the current tier.
            selectedPackage.isFree -> targetTier = TierDisplayModel.Mini
            selectedPackage.isGold -> targetTier = TierDisplayModel.Gold
            selectedPackage.isCustom -> Unit
            // This case covers any selection of Classic (base or upgrades)
            else -> targetTier =
                when {
                    // Example: an existing Classic event with a 100-guest baseline, now on Gold,
                    // picks a 250-guest Classic package. It stays on Gold, and that package is
                    // later mapped to its Gold counterpart for purchase.
                    getShouldKeepGoldTierSelection(selectedPackage) -> {
                        TierDisplayModel.Gold
                    }
                    // Stay on Gold if the existing event is already Gold
                    minTier?.isGold == true -> TierDisplayModel.Gold
                    // Otherwise update to Classic tier
                    else -> TierDisplayModel.Classic
                }
        }

        // Every branch that does not return ends here, with the package exactly as the user tapped
        // it.
        refreshState(
            selectedTier = targetTier,
            guestPackage = selectedPackage,
        )
    }

    /**
     * Both parameters default to the current selection, so a caller can change just one of them.
     */
    private fun refreshState(
        selectedTier: TierDisplayModel = state.value.tierState.selected,
        guestPackage: GuestPackageDisplayModel = state.value.getSelectedPackage(),
    ) {
        // When the baseline is Free, which covers every new event, a Classic/Gold pair of cells is
        // resolved. A paid baseline gets upgrade cells measured from that baseline, using the
        // selected tier if no baseline tier is set.
        val selectedPackages =
            if (minGuestPackage.isFree) {
                resolveGuestPackagesUseCase.classicAndGoldPackagesFor(
                    availablePackages = availableGuestPackages,
                    minPackage = minGuestPackage,
                    currentPackage = guestPackage,
                    currentTier = selectedTier,
                )
            } else {
                resolveGuestPackagesUseCase.upgradeCellPackagesFor(
                    availablePackages = availableGuestPackages,
                    baseline = minGuestPackage,
                    baselineTier = minTier ?: selectedTier,
                    currentPackage = guestPackage,
                )
            }

        // Included and excluded features depend on the tier and on the package's guest cap.
        val (included, notIncluded) =
            FeatureDisplayModel.getEntriesBy(
                tier = selectedTier,
                participantsNumber = guestPackage.maxGuestsOrDefault(),
            )

        // The remembered Classic and Gold cells are kept while on Mini or a Custom package and
        // replaced by the resolved pair otherwise. The baselines are exposed only for existing
        // events. Every refresh collapses any expanded feature, closes the bottom sheet and marks
        // the initial content as loaded.
        _state.update { current ->
            current.copy(
                hasLoadedInitialContent = true,
                tierState =
                current.tierState.copy(
                    available = getAvailableTiers().toImmutableList(),
                    selected = selectedTier,
                    baseline = minTier,
                ),
                packageState =
                current.packageState.copy(
                    selected = guestPackage,
                    baseline = minGuestPackage.takeIf { minTier != null },
                    currentClassic =
                    current.packageState.currentClassic.takeIf { selectedTier.isMini || guestPackage.isCustom }
                        ?: selectedPackages.first,
                    currentGold =
                    current.packageState.currentGold.takeIf { selectedTier.isMini || guestPackage.isCustom }
                        ?: selectedPackages.second,
                ),
                featuresState =
                current.featuresState.copy(
                    included = included.toImmutableList(),
                    notIncluded = notIncluded.toImmutableList(),
                    expanded = null,
                ),
                reviews = getPackageReviews(),
                isPublishEnabled =
                isPublishEnabledFor(
                    tier = selectedTier,
                    guestPackage = guestPackage,
                ),
                showBottomSheet = null,
            )
        }
    }

    private fun fetchGuestPackages(eventInfo: EventCreationInfo) {
        viewModelScope.launch {
            // A failure is only logged, so the screen stays unloaded. Each emission re-runs
            // initialization and resets the selection to the initial one.
            getGuestPackagesUseCase.invoke()
                .catch { e -> recordToCrashlytics(e, "Couldn't get guest packages") }
                .collect { packages ->
                    initializePackagesState(packages, eventInfo)
                }
        }
    }

    private fun initializePackagesState(
        packages: List<GuestPackageDisplayModel>,
        eventInfo: EventCreationInfo,
    ) {
        // The package list is stored first because the resolver calls in refreshState read it.
        availableGuestPackages = packages

        val (initialTier, initialPackage, defaults) =
            resolveGuestPackagesUseCase.initialSelectionFor(packages, eventInfo)

        // Kept for the event-created analytics sent later from publishEvent.
        smartDefaults = defaults

        // Only an update sets a baseline. For a new event minTier stays null, which makes every
        // tier selectable and publishing always enabled.
        if (eventInfo.isUpdate) {
            minTier = initialTier
            minGuestPackage = initialPackage
        }

        // Both analytics calls run before the first refresh, with the initial selection rather
        // than state values.
        analytics.trackScheduledCameraFlowPackages(
            eventInfo = eventInfo,
            defaults = defaults,
        )
        analytics.trackPaywallOpened(
            eventInfo = eventInfo,
            selectedTier = initialTier,
            selectedPackage = initialPackage,
            smartDefaults = defaults,
        )
        // This first refresh fills the whole state and sets hasLoadedInitialContent.
        refreshState(
            selectedTier = initialTier,
            guestPackage = initialPackage,
        )
    }

    /**
     * Publishing is always allowed for a new event or a baseline package without a guest cap.
     */
    private fun isPublishEnabledFor(
        tier: TierDisplayModel,
        guestPackage: GuestPackageDisplayModel,
    ): Boolean {
        val currentMinTier = minTier ?: return true
        val minMax = minGuestPackage.maxGuests ?: return true

        // For an update, publishing is disabled only when nothing changed. A Classic 100-guest
        // baseline with Classic 100 selected gives false, and Gold 100 gives true.
        return !(
            tier == currentMinTier &&
                guestPackage.maxGuestsOrDefault() == minMax
            )
    }

    private fun PaywallState.getPurchasePackage(): GuestPackageDisplayModel {
        // Without a Gold counterpart, the current selection is purchased
        if (packageState.currentGold == null) return getSelectedPackage()

        // An existing Classic event switching to the Gold tier purchases the Gold counterpart
        return when {
            // An existing Classic event that has moved to Gold buys the Gold counterpart of the
            // chosen cell instead of the Classic cell shown as selected.
            minTier?.isClassic == true && tierState.selected.isGold -> {
                packageState.currentGold
            }
            else -> getSelectedPackage()
        }
    }

    /**
     * True only for an existing Classic event tapping a Classic package that is above the baseline
     * and has the same guest cap as the current selection.
     */
    private fun isGuestUpgradeCellReselection(guestPackage: GuestPackageDisplayModel): Boolean =
        minTier
            ?.takeIf { it.isClassic && guestPackage.isClassic }
            ?.takeIf {
                isGreaterThanBaseline(
                    guestPackage,
                ) && guestPackage.maxGuests == state.value.getSelectedPackage().maxGuests
            } != null

    /**
     * True only when an existing Classic event is already on Gold and the tapped Classic package
     * exceeds the baseline guest cap.
     */
    private fun getShouldKeepGoldTierSelection(guestPackage: GuestPackageDisplayModel): Boolean =
        minTier
            ?.takeIf {
                it.isClassic && state.value.tierState.selected.isGold && guestPackage.isClassic && isGreaterThanBaseline(guestPackage)
            } != null

    // Whether the package allows more guests than the existing event's package
    private fun isGreaterThanBaseline(
        guestPackage: GuestPackageDisplayModel,
    ): Boolean = guestPackage.maxGuestsOrDefault() > minGuestPackage.maxGuestsOrDefault()

    /**
     * handleInputAction reads this flag to drop every incoming action while it is true.
     */
    private fun setLoading(value: Boolean) {
        _state.update { it.copy(isLoading = value) }
    }

    /**
     * Shared by the cancelled and failed purchase outcomes.
     */
    private fun showPaymentNotCompleted() {
        _event.trySend(PaywallEvent.Show.Toast(textRes = R.string.payment_not_completed))
    }

    /**
     * Reads packageState.selected directly, while the other tracking calls go through
     * getSelectedPackage.
     */
    private fun trackPublishAction(isUpgrade: Boolean) {
        analytics.trackPublishAction(
            selectedTier = state.value.tierState.selected,
            selectedPackage = state.value.packageState.selected,
            isUpgrade = isUpgrade,
        )
    }

    private fun trackScheduledCameraFlowAbandoned(eventInfo: EventCreationInfo) {
        // Nothing is recorded before the first refresh, since there is no selection to report.
        if (!state.value.hasLoadedInitialContent) return

        analytics.trackScheduledCameraFlowAbandoned(
            eventInfo = eventInfo,
            selectedPackage = state.value.getSelectedPackage(),
            selectedTier = state.value.tierState.selected,
        )
    }
}

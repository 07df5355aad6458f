package com.tallaria.pov.business.event.classifier.internal

import kotlin.text.Regex
import kotlin.text.RegexOption

// Compiled, case-insensitive regex sets used by the event classifier. `weak` tiers are
// concatenated onto their `strong` counterparts into the `...All` lists.
internal object Patterns {
    /**
     * IGNORE_CASE is applied to every pattern, so the literal lowercase spellings below also match
     * "Wedding", "BBQ" or "NYE".
     */
    private val caseInsensitiveOptions = setOf(RegexOption.IGNORE_CASE)

    /**
     * Each string is compiled once, when the object is first touched. A malformed pattern anywhere
     * in this file throws at that point and makes every access to Patterns fail, not just the list
     * that holds it. Output order follows argument order.
     */
    private fun compile(vararg patterns: String): List<Regex> =
        patterns.map { Regex(it, caseInsensitiveOptions) }

    /**
     * Returns true as soon as one pattern is found anywhere in the text, so the order of a list
     * changes only how much work is done, never the result. containsMatchIn searches the whole
     * string. Unanchored patterns therefore hit substrings, as with "\\w*wedding\\w*" on
     * "prewedding". Patterns wrapped in ^...$ only hit when they cover the whole text, because no
     * MULTILINE option is set.
     */
    fun matchesAny(patterns: List<Regex>, text: String): Boolean {
        // An empty list can never match, so it yields false rather than true.
        if (patterns.isEmpty()) return false
        return patterns.any { it.containsMatchIn(text) }
    }

    /**
     * All three are anchored to the whole text. "Abcd" (four letters, any case) and "42" match,
     * while "party" (five letters) and "2024" (four digits) do not. "aaaaaa" misses the first
     * pattern but matches the third, since that one has no upper bound. Leading or trailing spaces
     * prevent a match.
     */
    val testPatterns = compile(
        "^[a-z]{1,4}$",
        "^[0-9]{1,3}$",
        "^a{2,}$",
    )

    /**
     * Mixes two kinds of pattern. Word-bounded ones like "\\btest(ing)?\\b" fire inside longer
     * text: "testing party" matches, but "contest" does not. Anchored ones like "^h(i|ello|ey)$"
     * only fire on the whole text: "hey" matches, but "hey party" does not.
     */
    val explicitTestPatterns = compile(
        "\\btest(ing)?\\b",
        "\\basdf+\\b",
        "\\bqwerty\\b",
        "\\bzxcv\\b",
        "^abc(d)?$",
        "^h(i|ello|ey)$",
        "^yo$",
        "^sup$",
        "^foo(bar)?$",
        "^bar$",
        "^baz$",
        "\\bsample\\b",
        "\\bexample\\b",
        "\\bdemo\\b",
        "\\bplaceholder\\b",
        "\\bdummy\\b",
        "^temp$",
        "^tmp$",
        "^xxx+$",
        "^zzz+$",
    )

    // ─── Weddings ───

    val weddingStrong = compile(
        "\\bwedding\\w*\\b",
        "\\w*wedding\\w*",
        "\\bwedding\\s+ceremony\\b",
        "\\bbride\\b",
        "\\bgroom\\b",
        "\\bmarri(?:ed|age|y)\\b",
        "\\bnuptials?\\b",
        "\\bweds?\\b",
        "\\bhitched\\b",
        "\\b(tie|tied)\\s+the\\s+knot\\b",
        "\\bhappily\\s+ever\\s+after\\b",
        "\\bhappily\\s+ever\\b",
        "\\bvow\\s+renewal\\b",
        "til\\s+death\\s+do\\s+us\\s+party",
        // Multi-language wedding terms
        "\\bboda\\b",
        "\\bmatrimonio\\b",
        "\\bcasamento\\b",
        "\\bcasamiento\\b",
        "\\bhochzeit\\b",
        "\\bbryll(?:op|up|upet)\\b",  // Norwegian/Danish: bryllup, bryllupet
        "\\bmariage\\b",              // French
        "\\btrouwerij\\b",            // Dutch (wedding)
        "\\btroue\\b",                // Afrikaans
        "\\bporoka\\b",               // Slovenian
        "\\bsvadba\\b",               // Slovak
        "\\bsvatba\\b",               // Czech
        "\\bbr[öo]llop(?:sfest)?\\b", // Swedish
        "\\bbruiloft\\b",             // Dutch
        "\\bbryllups\\w*\\b",         // Danish/Norwegian
        "\\bvestuves\\b",             // Lithuanian
        "\\bwesele\\b",               // Polish
        "\\bkazas\\b",                // Latvian
        // Scandinavian wedding-celebration parts
        "\\bgifter\\s+seg\\b",        // Norwegian: "to marry"
        // Indian-subcontinent wedding logistics
        "\\bnik(?:ah|kah?)\\b",       // Nikah
        "\\bwalima\\b",               // Post-wedding reception
        "\\bsangeet\\b",              // Pre-wedding music event
        "\\bmehndi\\b",               // Mehndi ceremony
        "\\bbaraat\\b",               // Groom's processional
        "\\bsh[aā]adi\\b",            // General: "wedding" in Urdu/Hindi
        "\\bnish[ae]n\\b",            // Betrothal ceremony
        "\\bhaldi\\b",                // Pre-wedding turmeric ritual
        "\\bvidaai?\\b",              // Bidaai (bride's departure)
        "\\bvivah\\b",                // Hindi: wedding
        "\\bpriodas\\b",              // Welsh: wedding
        "\\bhaat\\b",
        // Anniversaries
        "\\banniversary\\b",
        "\\bjubilee\\b",                            // Multi-decade anniversary
        "\\b\\d+\\s*(year|yr)s?\\s*(anniversary|together)\\b",  // "25 years together", "10 year anniversary"
        "\\b(golden|silver|ruby|diamond|pearl|paper|tin|crystal)\\s+(anniversary|wedding)\\b",
        "\\b\\d{1,2}(st|nd|rd|th)\\s+anniversary\\b",           // "25th anniversary"
    )

    /**
     * "\\bboda?s?\\b" accepts "bod", "boda", "bods" and "bodas". "boda" is also in weddingStrong,
     * so that word counts in both tiers. "\\bi\\s*do\\b" allows zero spaces, so "ido" matches too.
     * Plain "vow" lands here, while "vow renewal" is in weddingStrong.
     */
    val weddingWeak = compile(
        "\\bceremony\\b",
        "\\breception\\b",
        "\\bi\\s*do\\b",
        "\\bonce\\s+upon\\b",
        "\\bin\\s+love\\b",
        "\\bvow\\b",
        "\\brenewal\\b",
        "\\bvows\\b",
        "\\bever\\s+after\\b",
        "\\bafter\\s+party\\b",
        "\\bafterparty\\b",
        "\\bboda?s?\\b",
    )

    // ─── Bachelorette / Stag ───

    val bacheloretteStrong = compile(
        "\\bbachelorette\\b",
        "\\bbachelor\\b",
        "\\bbach\\b",
        "\\bhen'?s?\\s*(do|party|night|weekend)\\b",
        "\\bstag\\s*(do|party|night|weekend)\\b",
        // Nordic/European pre-wedding party traditions
        "\\bmoe?hippa\\b",            // Swedish: bachelorette party
        "\\bmohippa\\b",              // Variant spelling
        "\\bsvensexa\\b",             // Swedish: stag party
        "\\bpolttarit\\b",            // Finnish: stag party
        "\\bpolterabend\\b",          // German: pre-wedding eve party
        "\\bvrijgezellen(feest)?\\b", // Dutch: bachelor/bachelorette
        // English-language alternates
        "\\bnash\\s*bash\\b",
        "\\bbach\\s*bash\\b",
        "\\blast\\s*(rodeo|fling|ride|hurrah|hoorah|huzzah|sail|splash|stand)\\b",
        "\\bfinal\\s*(fling|fiesta)\\b",
        "\\bbride\\s*(tribe|squad|crew)\\b",
        "\\bbefore\\s+the\\s+(ring|aisle|vows?)\\b",
        "\\butdrikningslag\\b",       // Norwegian: bachelor/bachelorette party
        // Short-form acronyms (occasionally used as event names)
        "\\bjga\\b",                  // Junggesellenabschied (Germany): bachelor party
        "\\bevjf\\b",                 // Enterrement de Vie de Jeune Fille (France): bachelorette, abbr
        "\\bevg\\b",                  // Enterrement de Vie de Garçon (France): bachelor, abbr
        // Iberian (Spain/Portugal) bachelor/bachelorette parties
        "\\bdespedida(\\s+de\\s+solter[oa]?)?\\b",  // Spanish/Portuguese farewell + optional modifier
        "\\bdespedida\\s+de\\s+solteir[oa]\\b",     // Portuguese explicit
        // French: EVJF/EVG already flagged above; expand with surface terms
        "\\benterrement\\s+de\\s+vie\\b",           // French bachelor/bachelorette party (full)
        "\\bjunggesellen(innen)?abschied\\b",       // German bachelor/bachelorette party (full)
        "\\baddio\\s+al\\s+(?:celibato|nubilato)\\b",  // Italian bachelor/bachelorette party
    )

    // Words that on their own are weak signals.
    val bacheloretteWeak = compile(
        "\\brodeo\\b",
        "\\bbridal\\s+party\\b",
        "\\bgetting\\s+hitched\\b",
        "\\bhen\\b",
        "\\bstag\\b",
    )

    // ─── Bridal Shower ───
    val bridalShower = compile(
        "\\bbridal\\s+shower\\b",
        "\\bbridal\\s+brunch\\b",
        "\\bcha\\s+de\\s+panela\\b",  // Brazilian Portuguese: bridal shower
    )

    // ─── Engagement ─── (no weak variant for engagements)
    val engagement = compile(
        "\\bengagement\\b",
        "\\bproposal\\b",
        "\\brehearsal\\s+dinner\\b",
        "\\bshe\\s+said\\s+yes\\b",
        // European engagement mentions
        "\\bverlobung\\b",            // German: engagement / engagement party
        "\\bkihlajaiset\\b",              // Finnish: engagement party
        "\\bfiancailles\\b",          // French: engagement
        "\\bfidanzamento\\b",         // Italian: engagement
        "\\bverloving\\b",            // Dutch/Afrikaans: engagement
        "\\bforlovelse\\b",           // Norwegian/Danish: engagement
        "\\bforlovning\\b",           // Swedish: engagement
        "\\bnoivado\\b",              // Portuguese: engagement
    )

    // ─── Bar/Bat Mitzvah ───
    // Hebrew-origin life-cycle events.
    val mitzvah = compile(
        "\\bbar\\s*mitzvah\\b",
        "\\bbat\\s*mitzvah\\b",
        "\\b(?:bnei|bnot)\\s+mitzvah\\b",
        "\\bmitzvah\\b",              // alone = celebration context
        "\\bmitsvah\\b",
    )

    // ─── Baby Shower ───
    val babyShowerStrong = compile(
        "\\bbaby\\s*shower\\b",
        "\\bbabyshower\\b",
        "\\bbabyparty\\b",
        "\\bgender\\s+reveal\\b",
        "\\bgender\\s+party\\b",
        "\\bboy\\s+or\\s+girl\\b",
        "\\bsip\\s*(&|and|n)?\\s*see\\b",
        "\\bbaby\\s+in\\s+bloom\\b",
        "\\bdiaper\\s+party\\b",
        "\\bba?by-?q\\b",               // "baby-q" / "babyq"
        "\\bba?by\\s*bbq\\b",           // "baby BBQ" variant
        "\\bhatching\\s+soon\\b",       // expecting-theme party name
        "\\bon\\s+the\\s+way\\b",
        "\\bis\\s+(on\\s+the\\s+way|brewing|coming)\\b",
    )

    /**
     * This list holds a single word and is only reached through babyShowerAll.
     */
    val babyShowerWeak = compile(
        "\\bsprinkle\\b",
    )

    // ─── Birthday ───
    val birthdayStrong = compile(
        "\\bbirthd?a?y\\b",
        "\\bb-?day\\b",
        // European (non-English) birthday terms
        "\\bverjaardag\\b",           // Dutch/Flemish/Afrikaans
        "\\bf[øo]dsels?dag\\b",       // Norwegian/Danish
        "\\bfodelsedag\\b",           // Swedish
        "\\bgeburtstag\\b",           // German
        "\\bcumple(a?n?os?)?\\b",     // Spanish
        "\\burodziny\\b",             // Polish
        "\\bcompleanno\\b",           // Italian
        "\\bsyntymapaiva\\b",         // Finnish
        "\\bturns?\\s+\\d{1,2}\\b",   // "turns 30" (with space)
        "\\bturns?\\d{1,2}\\b",       // "turns30" (without space)
        // Milestone ages
        "\\bdirty\\s*thirty\\b",
        "\\bdirty\\s*30'?s?\\b",      // "dirty 30" / "dirty 30's" variants
        "\\bsweet\\s*16\\b",
        "\\bsweet\\s*sixteen\\b",
        "\\bsweet\\s*1\\b",
        "\\bsweet\\s*one\\b",          // "Sweet One" — spelled-out variant of sweet 1
        "\\bsweet\\s*15\\b",
        "one-?derful",                  // "Onederful", "One-derful" — 1st-birthday idiom
        "trip\\s+around\\s+the\\s+sun", // circling the sun metaphor
        "\\b(rip|r\\.i\\.p\\.?|here\\s+lies)\\b.*\\b\\d0'?s\\b",  // "RIP 20s", "Here Lies My 20s"
        "look\\s+who'?s\\s+\\d{1,2}\\b",                            // "look who's 40" idiom
        "\\bchapter\\s*\\d{1,2}\\b",                                 // "Chapter 1"/"Chapter 10" decade framing
        "\\bdebut\\b",                                               // "my debut" — coming-of-age debut
    )

    /**
     * "\\b\\d{1,2}" needs a word boundary before the digits, so three-digit numbers never match.
     * "25th" matches, while "100th" fails. The ordinal pattern accepts any 1–99 ordinal, so "25th
     * anniversary" also hits weddingStrong. "\\d{1,2}\\s*anni?" accepts "ann" as well as "anni".
     */
    val birthdayWeak = compile(
        "\\b\\d{1,2}\\s*ans\\b",       // "30 ans", "25 ans" — French
        "\\b\\d{1,2}\\s*ars\\b",        // Scandinavian "år" without diacritic: "90 ars"
        "\\b\\d{1,2}\\s*anni?\\b",       // Italian: "70 anni"
        "\\b\\d{1,2}(st|nd|rd|th)\\b",
        "&\\s*fabulous\\b",           // "30 & fabulous" — age + fabulous trope
        "\\bis\\s+\\d{1,2}\\b",
        "\\b(a\\s+little\\s+)?older\\b",
        "\\bgetting\\s+old\\b",
    )

    // ─── Graduation (EU academic + US ceremonial) ───
    val graduationStrong = compile(
        "\\bgraduat",                  // Graduation, Graduate
        "\\bgrad\\s+party\\b",
        "\\bcommencement\\b",
        "\\bconvocation\\b",           // Canadian/UK/India graduation ceremony
        "\\bformatura\\b",             // Portuguese: graduation ceremony
        "\\bexamens?fest\\b",          // Swedish: student exam celebration
        "\\bprom\\b",
        "\\bclass\\s+of\\s+\\d{2,4}\\b",
        "\\bclass\\s+reunion\\b",
        "\\breunion\\b.*\\bclass\\b",
        // EU secondary-school ceremonial terms
        "\\bvalmistujaiset\\b",         // Finnish: graduation celebration
        "\\babschlussfeier\\b",        // German: graduation celebration
        "\\babitur(feier)?\\b",        // German: Abitur exam / Abitur celebration
        "\\babifeier\\b",              // German: Abitur celebration shorthand
        "\\babiball\\b",               // German: Abitur ball
        "\\bremise\\s+des\\s+diplomes\\b",  // French: diploma-giving ceremony
        "\\blaurea\\b",                // Italian: university graduation
        "\\bafstudeerfeest\\b",        // Dutch: graduation party
        "\\bdiploma-?uitreiking\\b",   // Dutch: diploma award ceremony
        "\\bavgangsfest\\b",           // Scandinavian: graduation celebration
        "\\bdimission\\b",             // Danish/Swedish: graduation ceremony / end-of-school
    )

    /**
     * The \b on both sides keeps this from matching "examensfest". That word is only caught by
     * graduationStrong, and plain "examen" only by this list.
     */
    val graduationWeak = compile(
        "\\bexamen\\b",                // exam — weak alone
    )

    // ─── Holidays (EU + US + US-adjacent) ───
    val holidayStrong = compile(
        "\\b4(th)?\\s*of\\s*july\\b",
        "\\bfourth\\s+of\\s+july\\b",
        "\\bjuly\\s*(4(th)?|fourth)\\b",
        "\\bindependence\\s+day\\b",
        "\\bmidsom+mar?\\b",           // Swedish — Midsummer
        "\\bmidtsommer\\b",
        "\\bjulebord\\b",              // Norwegian/Danish yuletide party
        "\\bchristmas(\\s+in\\s+july)?\\b",
        "\\bjoulu\\w*\\b",             // Finnish — Christmas
        "\\bweihnacht\\w*\\b",         // German/Austrian — Christmas
        "\\bnoel\\b",                  // French — Christmas
        "\\bnavidad\\b",               // Spanish — Christmas
        "\\bnatale\\b",                // Italian — Christmas
        "\\bkerstfeest\\b",            // Dutch — Christmas party
        "\\bkerstmis\\b",              // Dutch — Christmas (standalone)
        "\\bjulfest\\b",               // Swedish — Yule/Christmas fest
        "\\bjulefest\\b",              // Norwegian — Yule/Christmas fest
        "\\bnew\\s*year'?s?\\b",
        "\\bgod\\s+bless\\s+america\\b",
        "\\bthanksgiving\\b",
        "\\bmemorial\\s+day\\b",
        "\\blabor\\s+day\\b",
        "\\beaster\\b",
        "\\bhalloween\\b",
        "\\bcinco\\s+de\\s+mayo\\b",
        "\\bdiwali\\b",
        "\\bmardi\\s+gras\\b",
        "\\bvalentine'?s?\\b",
        "\\bonam\\b",                  // South Indian harvest festival
    )

    // "NYE" is too short a token to be a strong signal alone, so it is kept
    // apart from holidayStrong as a weak supporting signal.
    val holidayWeak = compile(
        "\\bnye\\b",
    )

    // ─── Baptism / Christening / Communion / Religious ceremonies ───
    val baptismStrong = compile(
        "\\bbaptism\\b",
        "\\bchristening\\b",
        "\\bd[oå]p\\b",              // Scandinavian
        "\\bd[åa]psdag\\b",          // Scandinavian
        "\\bbautizo\\b",             // Spanish
        "\\bbotez(ul)?\\b",          // Romanian
        "\\btaufe\\b",               // German — baptism/christening
        "\\bcommunion\\b",
        "\\bconfirmation\\b",
        "\\baqiqah\\b",             // Muslim — child's-birth ceremony
        "\\bb(e)?ris\\b",            // bris / beris — newborn ritual
        "\\bbrit\\s*milah?\\b",      // Hebrew: Jewish circumcision ceremony (spelling variants)
        "\\bdedication\\b",
        "\\bblessing\\b",
        "\\bseder\\b",               // Passover seder — religious gathering
        "\\bpassover\\b",
        "\\bshabbat\\b",             // Jewish Sabbath dinner
        "\\bpurim\\b",               // Jewish holiday — costumes/festivities
        "\\bhanukkah\\b",            // Jewish holiday
        "\\bchanukah\\b",            // Alternate spelling of Hanukkah
        "\\bsukkot\\b",              // Jewish holiday — booth festival
        "\\brosh\\s+hashanah\\b",    // Jewish New Year
    )

    // ─── Corporate / professional events (USA + EU vocabulary) ───
    val corporateStrong = compile(
        "\\boffsite\\b",
        "\\bqbr\\b",                  // Quarterly Business Review
        "\\bkick\\s*off\\b",
        "\\bkickoff\\b",
        "\\bcompany\\b",
        "\\bcorporate\\b",
        "\\ball\\s+hands\\b",
        "\\bconference\\b",
        "\\bsummit\\b",
        "\\bretreat\\b",
        "\\bworkshop\\b",
        // Training and team-building terms.
        "\\btraining\\b",
        "\\bteam\\s*building\\b",
        "\\bteam\\s*weekend\\b",
        "\\bteam\\s+bonding\\b",
        "\\bconclave\\b",
        "\\borientation\\b",
        "\\bonboarding\\b",
        "\\btown\\s+hall\\b",
        "\\bboard\\s+meeting\\b",
        "\\bcommittee\\s+meeting\\b",
        "\\bproduct\\s+launch\\b",
        "\\bnetworking\\s+event\\b",
        "\\bseminar\\b",
        "\\bquarterly\\s+(business\\s+)?review\\b",
        "\\bgala\\b",
        "\\bsymposium\\b",            // Academic/medical/policy conferences
        // Non-profit corporate events
        "\\bfundraiser\\b",
        "\\bbenefit\\b",
        "\\bretirement\\b",           // Corporate retirement events
        "\\binaugurat\\w*\\b",        // Inauguration / inaugural event
        "\\bdental\\s+ball\\b",       // Dental association annual dinner/ball — corporate
        "\\bannual\\s+dinner\\b",     // Annual association/corporate dinner
    )

    /**
     * These words also turn up outside work events, as the notes on "banquet" and "volunteer" say.
     * A hit here is joined with corporateStrong only through corporateAll.
     */
    val corporateWeak = compile(
        "\\bmeeting\\b",
        "\\blustrum\\b",              // Dutch: five-yearly anniversary celebration
        "\\bacademy\\b",
        "\\bvolunteer\\b",            // Volunteer day / volunteer weekend — bridges corporate + community
        "\\bladies\\s*day\\b",       // Weak alone
        "\\bbanquet\\b",              // Could be wedding; weak as standalone
        "\\bchalet\\b",               // Team chalet weekend
        "\\bhappy\\s+hour\\b",        // US workplace/corporate happy hour framing
        "\\bteam\\s+lunch\\b",        // Work vocabulary; too weak alone for strong attribution
    )

    // ─── Festivals / Concerts ───
    val festivalStrong = compile(
        "\\bfestival\\b",
        "\\bconcert\\b",
        "\\bcarnival\\b",
        "\\bfest\\b",
        // Named festivals
        "\\bcoachella\\b",
        "\\btomorrowland\\b",
        "\\bzwarte\\s*cross\\b",      // Dutch: Zwarte Cross festival
        "\\bparookaville\\b",         // German festival brand
        "\\bvinjerock\\b",            // Norwegian rock festival
        "\\bedc\\b",                  // Electric Daisy Carnival — dance-festival acronym
        "\\bacl\\b",                  // Austin City Limits festival
        "\\bglastonbury\\b",
        "\\bverknipt\\b",             // Dutch festival brand
        "\\blollapalooza\\b",
        "\\bbonnaroo\\b",
        "\\bburning\\s*man\\b",
        "\\bprimavera\\b",            // Primavera Sound
        "\\brolling\\s*loud\\b",      // hip-hop festival brand
        "\\bultra\\b",                // Ultra Music Festival
        "\\bsxsw\\b",                 // South by Southwest — festival/conference hybrid
        "\\bwerchter\\b",             // Rock Werchter (Belgian summer festival)
        "\\bslottsfjell\\b",          // Norwegian music festival (Slottsfjell)
        "\\bwildeburg\\b",            // Dutch festival
        "\\bawakenings\\b",           // Dutch electronic-music festival
        "\\brave\\b",
    )

    // ─── Trips / Vacations ───
    val tripStrong = compile(
        "\\btrip\\b",
        "\\bvacation\\b",
        "\\bvacay\\b",
        "\\bgetaway\\b",
        "\\broad\\s*trip\\b",
        "\\btour\\b",
        "\\btravel(ing)?\\b",
        "\\bweekend\\s+away\\b",
        // European vacation terms
        "\\bvakantie\\b",             // Dutch: vacation
        "\\burlaub\\b",               // German: vacation
        "\\bvacanza\\b",              // Italian: vacation
        "\\bvacaciones\\b",           // Spanish: vacation
        "\\bhoneymoon\\b",
        "\\bvoyage\\b",               // French: journey
        "\\bviaje\\b",                // Spanish: trip
        "\\bviagem\\b",               // Portuguese: trip
        "\\bkesaloma\\b",             // Finnish: summer holiday
        "\\btalviloma\\b",            // Finnish: winter holiday
        "\\bsommarsemester\\b",       // Swedish: summer vacation
        "\\bsommerferie\\w*\\b",      // Norwegian/Danish: summer holidays
    )

    /**
     * These are destination names only, and they match wherever the name appears. "vegas" matches
     * "Vegas birthday" just as it matches a trip title, which is why they are kept in the weak
     * tier.
     */
    val tripWeak = compile(
        "\\bobx\\b",
        "\\bocean\\s+city\\b",
        "\\bocmd\\b",
        "\\bvegas\\b",
        // Country/region anchors for European trips.
        "\\btoscana\\b",              // Tuscany region (Italian)
        "\\bital(?:y|ia|ie)\\b",      // English / native Italian / French spelling
        "\\bspain\\b",
        "\\bespa[ñn]a\\b",            // Spanish ñ / ASCII fallback
        "\\bportugal\\b",
        // Destination anchors.
        "\\bbergen\\b",               // Bergen, Norway
        "\\bcherry\\s+grove\\b",
        "\\bkreta\\b",                // Crete (non-English spelling)
        "\\bcrete\\b",                // Crete English
        "\\bzakynthos\\b",
        "\\bsantorini\\b",
    )

    // ─── Activities (outdoor + other) ───
    val outdoorStrong = compile(
        "\\bhike\\b",
        "\\bcamp(ing)?\\b",
        "\\bski(ing)?\\b",
        "\\bboat\\s+day\\b",
        "\\bbeach\\s+day\\b",
    )

    // ─── Seasonal casual gatherings ───
    val casualStrong = compile(
        "\\bfriends?giving\\b",
        "\\bbar\\s*crawl\\b",
        "\\bpub\\s*crawl\\b",
        "\\bgame\\s+(night|day)\\b",
        "\\bboys?\\s+night\\b",
        "\\bgirls?\\s+night\\b",
        "\\bguys?\\s+night\\b",
        "\\bladies\\s+night\\b",
        "\\bgno\\b",
        "\\bsunday\\s+funday\\b",     // casual gathering term
        "\\bfunday\\s+sunday\\b",
        "\\bgirl(s|ies)?\\s+dinner\\b",
        "\\bthe\\s+boys\\b",          // invitation copy phrase
        "\\bthe\\s+girls\\b",         // invitation copy phrase (sibling of the-boys)
        "\\bhouse\\s+party\\b",
        "\\bpool\\s+party\\b",
        "\\bday\\s+party\\b",
        "\\bcookout\\b",
        "\\bdarty\\b",                // "day party"
        "\\bkickback\\b",             // casual gathering
        "\\breunion\\b",
        "\\bget\\s+together\\b",      // multi-word casual gathering marker
    )

    /**
     * "\\bfest\\b" also appears in festivalStrong, so "fest" hits both festivalStrong and
     * casualAll. "\\bparty\\b" also matches inside strong phrases of other domains, such as "pool
     * party" or "grad party". A weak hit here can therefore sit alongside a strong hit elsewhere.
     */
    val casualWeak = compile(
        "\\bsummer\\s+of\\b",
        "\\bfriends?\\b",
        "\\bhang(out)?\\b",
        "\\bcrew\\b",
        "\\bbrunch\\b",
        "\\bdinner\\b",
        "\\bparty\\b",
        // Non-English words for party/celebration.
        "\\bjuhlat\\b",               // Finnish: party/celebration
        "\\bfesta\\b",                // Italian/Portuguese: party/festivity
        "\\bfiesta\\b",               // Spanish: party/festivity
        "\\bfete\\b",                 // French: celebration
        "\\bfeest\\b",                // Dutch: party/celebration
        "\\bfest\\b",                 // German/Scandinavian: party/celebration
        "\\bbbq\\b",
        "\\bgrill(ing)?\\b",
        "\\blake\\s+house\\b",
        "\\bcabin\\s+(weekend|trip|getaway)\\b",
        "\\bbeach\\s+house\\b",
    )

    // ─── Domain groups (strong + weak) ───
    // Pre-joined so callers hold a single list per domain.

    val weddingAll: List<Regex> = weddingStrong + weddingWeak
    /**
     * Object properties initialise from top to bottom, so every ...All list must stay below both
     * of its parts. Moved above them, the concatenation would read lists that are not yet set, and
     * the object would fail to initialise. Strong patterns come before weak ones, so with
     * matchesAny a text that hits both tiers stops on a strong pattern first. The Boolean is the
     * same either way. The Regex instances are the same objects as in the tier lists, not
     * recompiled. Domains with a single list (bridalShower, engagement, mitzvah, baptismStrong,
     * festivalStrong, outdoorStrong) have no ...All list.
     */
    val bacheloretteAll: List<Regex> = bacheloretteStrong + bacheloretteWeak
    val babyShowerAll: List<Regex> = babyShowerStrong + babyShowerWeak
    val birthdayAll: List<Regex> = birthdayStrong + birthdayWeak
    val graduationAll: List<Regex> = graduationStrong + graduationWeak
    val holidayAll: List<Regex> = holidayStrong + holidayWeak
    val corporateAll: List<Regex> = corporateStrong + corporateWeak
    val tripAll: List<Regex> = tripStrong + tripWeak
    val casualAll: List<Regex> = casualStrong + casualWeak
}

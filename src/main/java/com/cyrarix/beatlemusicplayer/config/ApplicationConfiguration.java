/*
 * Holds the app's fixed user-facing text as static string arrays for ten languages, plus the icon
 * resources and labels of a five-item menu. The arrays use two layouts. In per-language lists
 * there is one array per list and language, and the position picks the menu or dialog entry. In
 * per-phrase arrays there is one array per label, and the position picks the language, in the
 * order of languageList. There are no methods: callers read the fields directly, so any code that
 * combines a language index with an entry index must follow both conventions.
 */
package com.cyrarix.beatlemusicplayer.config;

import com.cyrarix.beatlemusicplayer.R;

/**
 * Every member is a public static final array, so nothing here needs an instance. The final
 * keyword fixes only the array reference, not its contents, so a write into any element changes
 * that text for every reader in the process.
 */
public class ApplicationConfiguration {

    /**
     * Sets the language order that every per-phrase array below follows, from index 0 English to
     * index 9 Telugu. For example, index 3 gives French here and réinitialiser in reset. A new
     * language must be appended here and at the same position in each per-phrase array, or the
     * indices fall out of step.
     */
    public static final String[] languageList = {"English", "Spanish", "Arabic", "French", "Bengali", "Russian",
            "German", "Japanese", "Punjabi", "Telugu"};

    /**
     * One navigation list per language, each with ten entries in the same order, so a position
     * means the same action in every language: index 2 is the equalizer entry and index 9 is exit
     * in all ten. Reordering one list without the others would make the same position mean
     * different actions depending on the chosen language.
     */
    public static final String[] navigationListEnglish = {"Set Background", "Ringtone cutter", "Equalizer", "Timer",
            "Settings", "Share app", "Rate app", "Send Song", "Logout", "Exit"};
    public static final String[] navigationListSpanish = {"Definir fondo", "Cortador de tono", "Igualada",
            "Minutero", "Ajustes", "Compartir aplicación", "Calificar aplicacion", "Enviar canción",
            "Cerrar sesión", "Salida"};
    public static final String[] navigationListArabic = {"تعيين الخلفية", "النغمات القاطع", "التعادل", "مؤقت", "إعدادات",
            "شارك التطبيق", "معدل التطبيق", "إرسال الأغنية", "الخروج", "ىخرج"};
    public static final String[] navigationListFrench = {"Définir le fond", "Coupeur de sonnerie", "Égaliseur", "Minuteur",
            "Paramètres", "Partager l'application", "Application de taux", "Envoyer une chanson", "Connectez - Out",
            "Sortie"};
    public static final String[] navigationListBengali = {"পটভূমি সেট করুন", "রিংটোন কর্তনকারী", "ইকুয়ালাইজার", "সময় নির্ণায়ক",
            "সেটিংস", "অ্যাপ্লিকেশান ভাগ করুন", "হার অ্যাপ্লিকেশন", "গান পাঠান", "প্রস্থান", "বাহির"};
    public static final String[] navigationListRussian = {"Установка фона", "Рингтон-резак", "балансир", "таймер",
            "настройки", "Поделиться приложением", "Оценить приложение", "Отправить песню", "Выйти", "Выход"};
    public static final String[] navigationListGerman = {"Hintergrund einstellen", "Klingeltonschneider",
            "Equalizer", "Timer", "Einstellungen", "App teilen", "Bewertungs App", "Song senden", "Ausloggen",
            "Ausgang"};
    public static final String[] navigationListJapanese = {"背景を設定する", "着メロカッター",
            "イコライザ", "タイマー", "設定", "アプリを共有する", "アプリを評価", "歌を送る", "ログアウト", "出口"};
    public static final String[] navigationListPunjabi = {"ਬੈਕਗਰਾਊਂਡ ਸੈਟ ਕਰੋ", "ਰਿੰਗਟੋਨ ਕਟਰ", "ਸਮਾਨਤਾ", "ਟਾਈਮਰ", "ਸੈਟਿੰਗਾਂ",
            "ਐਪ ਸ਼ੇਅਰ ਕਰੋ", "ਐਪ ਨੂੰ ਰੇਟ ਕਰੋ", "ਗੀਤ ਭੇਜੋ", "ਲਾੱਗ ਆਊਟ, ਬਾਹਰ ਆਉਣਾ", "ਨਿਕਾਸ"};
    public static final String[] navigationListTelugu = {"నేపథ్యాన్ని సెట్ చేయండి", "రింగ్టోన్ కట్టర్", "సమం", "టైమర్",
            "సెట్టింగులు", "అనువర్తనాన్ని భాగస్వామ్యం చేయండి", "అనువర్తనాన్ని రేట్ చేయండి", "పాటను పంపు", "లాగౌట్", "నిష్క్రమించు"};

    /**
     * Five actions for a selected song, in the order play, playlist, set as ringtone, share,
     * delete, matched across all ten languages. The Telugu list keeps the English word Share at
     * index 3.
     */
    public static final String[] selectOptionListEnglish = {"Play", "Playlist", "Set as ringtone", "Share", "Delete"};
    public static final String[] selectOptionListSpanish = {"Jugar", "Lista de reproducción", "Establecer como tono de llamada",
            "Compartir", "Borrar"};
    public static final String[] selectOptionListArabic = {"لعب", "قائمة التشغيل", "تعيين كنغمة رنين", "شارك", "حذف"};
    public static final String[] selectOptionListFrench = {"Jouer", "Playlist", "Définir comme sonnerie", "Partager",
            "Effacer"};
    public static final String[] selectOptionListBengali = {"খেলা", "প্লেলিস্ট", "রিংটোন হিসেবে সেট করুন", "ভাগ", "মুছে ফেলা"};
    public static final String[] selectOptionListRussian = {"Играть", "Playlist", "Установить в качестве рингтона", "Поделиться",
            "Удалить"};
    public static final String[] selectOptionListGerman = {"Spielen", "Wiedergabeliste", "Als Klingelton einstellen", "Aktie",
            "Löschen"};
    public static final String[] selectOptionListJapanese = {"遊びます", "プレイリスト", "着メロに設定", "シェア", "削除"};
    public static final String[] selectOptionListPunjabi = {"ਖੇਡੋ", "ਪਲੇਲਿਸਟ", "ਰਿੰਗਟੋਨ ਦੇ ਤੌਰ ਤੇ ਸੈਟ ਕਰੋ", "ਸਾਂਝਾ ਕਰੋ",
            "ਮਿਟਾਓ"};
    public static final String[] selectOptionListTelugu = {"ప్లే", "ప్లేజాబితా", "రింగ్టోన్గా సెట్ చేయండి", "Share", "తొలగించు"};

    /**
     * The same actions as the select option lists with the playlist entry removed, which leaves
     * four: play, set as ringtone, share, delete. Because index 1 is dropped, position 1 here is
     * set as ringtone, while position 1 in a select option list is playlist, so code handling one
     * family cannot reuse the other's indices.
     */
    public static final String[] playlistOptionListEnglish = {"Play", "Set as ringtone", "Share", "Delete"};
    public static final String[] playlistOptionListSpanish = {"Jugar", "Establecer como tono de llamada", "Compartir", "Borrar"};
    public static final String[] playlistOptionListArabic = {"لعب", "تعيين كنغمة رنين", "شارك", "حذف"};
    public static final String[] playlistOptionListFrench = {"Jouer", "Définir comme sonnerie", "Partager", "Effacer"};
    public static final String[] playlistOptionListBengali = {"খেলা", "রিংটোন হিসেবে সেট করুন", "ভাগ", "মুছে ফেলা"};
    public static final String[] playlistOptionListRussian = {"Играть", "Установить в качестве рингтона", "Поделиться",
            "Удалить"};
    public static final String[] playlistOptionListGerman = {"Spielen", "Als Klingelton einstellen", "Aktie", "Löschen"};
    public static final String[] playlistOptionListJapanese = {"遊びます", "着メロに設定", "シェア", "削除"};
    public static final String[] playlistOptionListPunjabi = {"ਖੇਡੋ", "ਰਿੰਗਟੋਨ ਦੇ ਤੌਰ ਤੇ ਸੈਟ ਕਰੋ", "ਸਾਂਝਾ ਕਰੋ", "ਮਿਟਾਓ"};
    public static final String[] playlistOptionListTelugu = {"ప్లే", "రింగ్టోన్గా సెట్ చేయండి", "Share", "తొలగించు"};

    /**
     * Six entries per language: the select option set with play replaced by ringtone cutter at
     * index 0 and send song appended at index 5. Indices 1 to 4 therefore line up with the select
     * option lists, and indices 0 and 5 are the only ones that differ.
     */
    public static final String[] selectOptionPlayListEnglish = {"Ringtone cutter", "Playlist",
            "Set as ringtone", "Share", "Delete", "Send Song"};
    public static final String[] selectOptionPlayListSpanish = {"Cortador de tono", "Lista de reproducción",
            "Establecer como tono de llamada", "Compartir", "Borrar", "Enviar canción"};
    public static final String[] selectOptionPlayListArabic = {"النغمات القاطع", "قائمة التشغيل",
            "تعيين كنغمة رنين", "شارك", "حذف", "إرسال الأغنية"};
    public static final String[] selectOptionPlayListFrench = {"Coupeur de sonnerie", "Playlist",
            "Définir comme sonnerie", "Partager", "Effacer", "Envoyer une chanson"};
    public static final String[] selectOptionPlayListBengali = {"রিংটোন কর্তনকারী", "প্লেলিস্ট",
            "রিংটোন হিসেবে সেট করুন", "ভাগ", "মুছে ফেলা", "গান পাঠান"};
    public static final String[] selectOptionPlayListRussian = {"Рингтон-резак", "Playlist",
            "Установить в качестве рингтона", "Поделиться", "Удалить", "Отправить песню"};
    public static final String[] selectOptionPlayListGerman = {"Klingeltonschneider", "Wiedergabeliste",
            "Als Klingelton einstellen", "Aktie", "Löschen", "Song senden"};
    public static final String[] selectOptionPlayListJapanese = {"着メロカッター", "プレイリスト",
            "着メロに設定", "シェア", "削除", "歌を送る"};
    public static final String[] selectOptionPlayListPunjabi = {"ਿੰਗਟੋਨ ਕਟਰ", "ਪਲੇਲਿਸਟ",
            "ਰਿੰਗਟੋਨ ਦੇ ਤੌਰ ਤੇ ਸੈਟ ਕਰੋ", "ਸਾਂਝਾ ਕਰੋ", "ਮਿਟਾਓ", "ਗੀਤ ਭੇਜੋ"};
    public static final String[] selectOptionPlayListTelugu = {"రింగ్టోన్ కట్టర్", "ప్లేజాబితా",
            "రింగ్టోన్గా సెట్ చేయండి", "Share", "తొలగించు", "పాటను పంపు"};

    /**
     * From here the layout flips: each array holds one phrase in all ten languages and is indexed
     * by the languageList position, not by entry. Every one of these arrays has exactly ten
     * elements; one shorter than languageList would throw ArrayIndexOutOfBoundsException when read
     * with the last language's index.
     */
    public static final String[] reset = {"Reset", "Reiniciar", "إعادة تعيين", "réinitialiser", "রিসেট",
            "сброс", "zurücksetzen", "リセット", "ਰੀਸੈਟ ਕਰੋ", "రీసెట్"};
    public static final String[] start = {"Start", "comienzo", "بداية", "Début", "শুরু", "Начало", "Anfang", "開始",
            "ਸ਼ੁਰੂ ਕਰੋ", "ప్రారంభం"};
    /**
     * Unit labels for a timer, read with the same language index as start and reset; the German
     * entry for hours is the abbreviation Std rather than a full word.
     */
    public static final String[] hours = {"Hours", "Horas de trabajo", "ساعات", "Heures", "ঘন্টার", "часов", "Std",
            "時間", "ਘੰਟੇ", "గంటల"};
    public static final String[] minutes = {"Minutes", "Minutos", "الدقائق", "Minutes", "মিনিট", "минут", "Protokoll",
            "分", "ਮਿੰਟ", "నిమిషాల"};
    public static final String[] seconds = {"Seconds", "Segundos", "ثواني", "Secondes", "সেকেন্ড", "секунд",
            "Sekunden", "秒", "ਸਕਿੰਟ", "సెకన్లు"};
    public static final String[] beatlePlayed = {"Beatle Played", "Beatle jugado", "البيتل لعبت",
            "Beatle a joué", "বিটল খেলা", "Битлз сыграл", "Beatle hat gespielt", "ビートルズ演奏",
            "ਬੈਟਲ ਖੇਡੇ", "బీటిల్ ఆడింది"};
    /**
     * Start and end time labels, paired by language index: index 7 gives 始まる時間 here and 終了時間 in
     * endTime.
     */
    public static final String[] startTime = {"Start Time", "Hora de inicio", "وقت البدء",
            "Heure de début", "সময় শুরু", "Время начала", "Startzeit", "始まる時間", "ਸ਼ੁਰੂਆਤੀ ਸਮਾਂ",
            "సమయం ప్రారంభించండి"};
    public static final String[] endTime = {"End Time", "Hora de finalización", "وقت النهاية",
            "Heure de fin", "শেষ সময়", "Время окончания", "Endzeit", "終了時間", "ਅੰਤ ਸਮਾਂ",
            "ముగింపు సమయం"};
    /**
     * The labels current, nowPlaying and retry keep the same ten-language order. Retry is written
     * in capitals in the Latin and Cyrillic entries, so case here is part of the stored text
     * rather than applied at display time.
     */
    public static final String[] current = {"Current", "Corriente", "تيار", "Actuel", "বর্তমান", "Текущий",
            "Strom", "現在", "ਮੌਜੂਦਾ", "ప్రస్తుత"};
    public static final String[] nowPlaying = {"Now Playing", "Jugando ahora", "الان العب", "Lecture en cours",
            "এখন চলছে", "Сейчас играет", "Läuft gerade", "再生中", "ਹੁਣ ਚੱਲ ਰਿਹਾ ਹੈ",
            "ఇప్పుడు ఆడుతున్నారు"};
    public static final String[] retry = {"RETRY", "REVER", "إعادة المحاولة", "RECOMMENCEZ", "পুনরায় চেষ্টা করা",
            "ПОВТОР", "WIEDERHOLEN", "リトライ", "ਦੁਬਾਰਾ ਕੋਸ਼ਿਸ਼ ਕਰੋ", "మళ్లీ ప్రయత్నించు"};

    /**
     * Labels for the background choices gallery, default, today and permanent. Only the English
     * entries of the last three carry a Set prefix; the other languages use the bare word.
     */
    public static final String[] galleryTV = {"Gallery", "Galería", "صالة عرض", "Galerie", "দরদালান",
            "Галерея", "Galerie", "ギャラリー", "ਗੈਲਰੀ", "గ్యాలరీ"};
    public static final String[] defaultTV = {"Set Default", "Defecto", "افتراضي", "Défaut", "ডিফল্ট",
            "По умолчанию", "Standard", "デフォルト", "ਡਿਫੌਲਟ", "డిఫాల్ట్"};
    public static final String[] todayTV = {"Set Today", "Hoy", "اليوم", "Aujourd'hui", "আজ", "Cегодня",
            "Heute", "今日", "ਅੱਜ", "నేడు"};
    public static final String[] permanantTV = {"Set Permanent", "Permanente", "دائم", "Permanent", "স্থায়ী",
            "перманентный", "Permanent", "恒久的な", "ਸਥਾਈ", "శాశ్వత"};

    /**
     * Text for song sharing, covering the sharing title, the send and receive actions, and found
     * devices. It is indexed by language like the arrays above.
     */
    public static final String[] sharingSongs = {"Sharing Songs", "Compartir", "مشاركة", "Partage", "গানগুলি ভাগ করা",
            "Совместное использование песен", "Songs teilen", "ソングの共有", "ਗਾਣੇ ਸਾਂਝੇ ਕਰਨੇ",
            "భాగస్వామ్యం పాటలు"};
    public static final String[] send = {"Send", "Enviar", "إرسال", "Envoyer", "পাঠান", "послать",
            "Senden", "送信", "ਭੇਜੋ", "పంపండి"};
    public static final String[] receive = {"Receive", "Recibir", "تسلم", "Recevoir", "গ্রহণ করা",
            "Получать", "Erhalten", "受信", "ਪ੍ਰਾਪਤ ਕਰੋ", "స్వీకరించండి"};
    public static final String[] devicesFound = {"Devices found", "Dispositivos encontrados",
            "تم العثور على الأجهزة", "Appareils trouvés", "ডিভাইস পাওয়া গেছে", "Найдены устройства",
            "Geräte gefunden", "見つかったデバイス", "ਡਿਵਾਈਸਾਂ ਲੱਭੀਆਂ", "పరికరాలు కనుగొనబడ్డాయి"};
    /**
     * Per-device status words (available, invited, connected, failed, unavailable, unknown), six
     * parallel arrays read with the same language index.
     */
    public static final String[] available = {"Available", "Disponible", "متاح", "Disponible", "সহজলভ্য",
            "Доступный", "Verfügbar", "利用可能", "ਉਪਲੱਬਧ", "అందుబాటులో"};
    public static final String[] invited = {"Invited", "Invitado", "دعوة", "Invité", "আমন্ত্রিত",
            "приглашенный", "Eingeladen", "招待された", "ਸੱਦਿਆ", "ఆహ్వానించారు"};
    public static final String[] connected = {"Connected", "Conectado", "متصل", "Connecté", "সংযুক্ত",
            "Связанный", "In Verbindung gebracht", "接続済み", "ਜੁੜਿਆ", "కనెక్ట్"};
    public static final String[] failed = {"Failed", "Ha fallado", "فشل", "Échoué", "ব্যর্থ", "Не смогли",
            "Gescheitert", "失敗", "ਅਸਫਲ", "విఫలమైంది"};
    public static final String[] unavailable = {"Unavailable", "Indisponible", "غير متوفره", "Indisponible",
            "অপ্রাপ্য", "Недоступен", "Nicht verfügbar", "利用できません", "ਅਣਉਪਲਬਧ", "అందుబాటులో లేదు"};
    public static final String[] unknown = {"Unknown", "Desconocido", "غير معروف", "Inconnu", "অজানা",
            "неизвестный", "unbekannte", "未知の", "ਅਣਜਾਣ", "తెలియని"};

    /**
     * Hint and progress messages shown while peers are searched for and a transfer runs. The
     * sending and receiving strings end with an ellipsis in every language, so callers need not
     * add one.
     */
    public static final String[] pressBackToCancel = {"Press back to cancel", "Presiona hacia atrás para cancelar",
            "اضغط مرة أخرى للإلغاء", "Appuyez de nouveau pour annuler", "বাতিল করতে ফিরে যান",
            "Нажмите, чтобы отменить", "Drücken Sie zurück, um abzubrechen", "キャンセルするには戻る",
            "ਰੱਦ ਕਰਨ ਲਈ ਵਾਪਸ ਦਬਾਓ", "రద్దు చేయడానికి తిరిగి నొక్కండి"};
    public static final String[] findingPeers = {"finding peers", "encontrando compañeros",
            "إيجاد الأقران", "trouver des pairs", "সমকক্ষ খুঁজে বের করা", "поиск сверстников",
            "Kollegen finden", "仲間を見つける", "ਹਾਣੀ ਲੱਭਣ", "తోటివారి కనుగొనడంలో"};
    public static final String[] sending = {"Sending...", "Enviando...", "إرسال...", "Envoi...",
            "পাঠানো হচ্ছে ...", "Посылка ...", "Senden ...", "送信...", "ਭੇਜ ਰਿਹਾ ਹੈ ...",
            "పంపుతోంది ..."};
    public static final String[] receiving = {"Receiving...", "Recepción...", "يستلم...", "Recevoir ...",
            "প্রাপ্ত হচ্ছে ...", "Прием ...", "Empfang...", "受信中...", "ਪ੍ਰਾਪਤ ਕਰ ਰਿਹਾ ਹੈ ...",
            "స్వీకరిస్తోంది ..."};

    /**
     * Drawable resource ids from the generated R class, five of them to match menuItemNameList.
     * Unlike the lists above, this menu's labels exist in English only, so it does not change with
     * languageList.
     */
    public static final int[] menuItemIconList = {R.drawable.ic_settings_icon, R.drawable.ic_search_icon, R.drawable.ic_shuffle_icon,
            R.drawable.ic_bullet_list_icon, R.drawable.ic_tick_mark_icon};
    /** The word under each icon of menuItemIconList, in the same order. */
    public static final String[] menuItemNameList = {"Settings", "Search", "Shuffle", "Sort", "Select"};
}

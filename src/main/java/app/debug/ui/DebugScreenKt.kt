/*
 * Builds a debug settings screen in Jetpack Compose. AdversionDebugPanel stacks white rounded
 * cards in one scrolling column. Switch rows and info rows read flows from DebugLogger, and switch
 * taps write back through DebugLogger setters. Device and service IDs are fetched once into local
 * state, and each info row copies its value to the clipboard when tapped. Smaller blocks keep
 * their own remembered state.
 */
package app.debug.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.library.widget.CustomSwitch
import app.library.widget.DebugSectionHeader
import app.debug.DebugLogger
import app.compose.navigation.appClickable
import app.nav.navigateBack
import app.theme.AppColors
import app.promo.PictureResultViewModel
import melneTro.PuzzleStats

@Composable
fun RoundedBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes first, so a click handler passed in covers the whole card.
    // Padding comes last, so content sits 16dp inside the white background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(16.dp)
    ) {
        content()
    }
}

@Composable
fun CopyableInfoRow(
    label: String,
    value: String
){
    val context = LocalContext.current
    RoundedBox(
        modifier = Modifier.clickable(
            onClick = remember (label, context, value){
                {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // An empty value copies a fallback text, while the row itself shows the empty
                    // value in gray. From AdversionDebugPanel a value is empty only when a source
                    // returned an empty string; while loading, it shows the placeholder instead.
                    val displayValue = if(value.isNotEmpty()) value else "Token为空"
                    val clip = ClipData.newPlainText(label,displayValue)
                    clipboard.setPrimaryClip(clip)
                    // The toast is posted on every tap, even when the copied text is the fallback.
                    Toast.makeText(context,"已复制",Toast.LENGTH_SHORT).show()
                }
            }
        )
    ){
        Column{
            Text(label,fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(5.dp))
            Text(
                text = value,
                color = if (value.isNotEmpty()) Color.Black else Color.Gray
            )
        }
    }
}

@Composable
fun StickerReferralBlock(viewModel: PictureResultViewModel){
    RoundedBox {
        Column{
            Spacer(Modifier.height(5.dp))
            // The finished-picture count; the view model keeps no count.
            val stickerCount = PuzzleStats.getFinishedCount()
            Text("Jigsaw count：${stickerCount}")
        }
    }
}

@Composable
fun FirstPreviewBlock(){
    RoundedBox {
        Text("one item in FirstPreviewBlock")
    }
}

@Composable
fun SecondPreviewBlock(){
    RoundedBox {
        Text("one item in SecondPreviewBlock")
    }
}

@Composable
fun ThirdPreviewBlock(){
    RoundedBox {
        Text("one item in ThirdPreviewBlock")
    }
}

@Composable
fun CountSettingBlock(){
    // A stored count of zero or less is shown as 3. A number typed in is stored at once.
    val count = remember {
        // remember has no key, so this runs only when the block enters composition; typing later
        // does not re-read storage. Example: a stored 0 or -2 shows "3", and a stored 7 shows "7".
        mutableStateOf((if (DebugLogger.getCount() <= 0) 3 else DebugLogger.getCount()).toString())
    }
    RoundedBox {
        // Every edit updates the text, but only text that parses as an Int is written under
        // "count". Typing "12a" keeps the text and stores nothing. Typing "0" stores 0, which the
        // next entry displays as 3. Typing "-4" stores -4.
        TextField(count.value,onValueChange = {count.value = it; it.toIntOrNull()?.let { n -> DebugLogger.storage().putInt("count", n) }})
    }
}

@Composable
fun FcmMessageTestBlock(title: String){
    val page = remember { mutableStateOf("page") }
    val shop = remember { mutableStateOf("shop") }

    RoundedBox {
        Column{
            Text(title)
            // Each edit is trimmed before it is kept, so a leading or trailing space typed by the
            // user disappears at once.
            TextField(page.value,onValueChange = {page.value = it.trim()})
            TextField(shop.value,onValueChange = {shop.value = it.trim()})
        }
    }
}

@Composable
fun AdversionDebugPanel() {
    // The hosting context must be a ComponentActivity, or this cast throws.
    val acitvity = LocalContext.current as ComponentActivity
    // Scoped to the activity rather than this composable, so the instance is shared with any other
    // screen in the same activity that asks for it.
    val pictureResultViewModel: PictureResultViewModel = viewModel(
        viewModelStoreOwner = acitvity,
        extras = acitvity.defaultViewModelCreationExtras
    )

    // Each holds null until its fetch in the LaunchedEffect below sets it; the rows show a
    // placeholder for null.
    var GoogleGAID = remember { mutableStateOf<String?>(null) }
    var appsFlyerID = remember { mutableStateOf<String?>(null) }

    var FCMToken = remember { mutableStateOf<String?>(null) }


    var  ABTestingToken = remember { mutableStateOf<String?>(null) }
    // collectAsStateWithLifecycle gathers these flows only while the lifecycle is at least
    // STARTED, so values emitted in the background appear on return.
    val Message = DebugLogger.fcmMessage.collectAsStateWithLifecycle()
    val DeepLinkValue = DebugLogger.deepLink.collectAsStateWithLifecycle()
    val trackingLogEnabled = DebugLogger.trackingLogEnabled.collectAsStateWithLifecycle()
    val reportLogEnabled = DebugLogger.reportLogEnabled.collectAsStateWithLifecycle()
    val logcatOutputEnabled = DebugLogger.logcatOutputEnabled.collectAsStateWithLifecycle()
    val firebaseConfig = DebugLogger.firebaseConfig.collectAsStateWithLifecycle()
    val testNetworkEnabled = DebugLogger.testNetworkEnabled.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val bgColor = AppColors.PageBackground

    // Keyed on Unit, so the fetches run once each time the panel enters composition, not on
    // recomposition. They run one after another in this order.
    LaunchedEffect(Unit) {
        GoogleGAID.value = DebugLogger.fetchGaid()
        appsFlyerID.value = DebugLogger.fetchAppsFlyerId()
        FCMToken.value = DebugLogger.fetchFcmToken()
        ABTestingToken.value = DebugLogger.fetchAbTestingToken()
    }

    Box(Modifier.fillMaxSize().background(bgColor)) {

        Column(
            modifier = Modifier.fillMaxSize(),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //header
            DebugSectionHeader("Debug设置", remember { { navigateBack() } })

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                Spacer(Modifier.height(5.dp))

                FirstPreviewBlock() //first preview block



                Spacer(Modifier.height(5.dp))

                // The switch state comes only from the flow. A tap calls the setter, and the row
                // redraws only after DebugLogger emits the new value.
                DebugSwitchRow(
                    label = "显示打点日志",
                    checked = trackingLogEnabled.value,
                    onCheckedChange = remember { { enabled: Boolean -> DebugLogger.setTrackingLogEnabled(enabled) } }
                )

                Spacer(Modifier.height(5.dp))

                DebugSwitchRow(
                    label = "Debug模式上报日志",
                    checked = reportLogEnabled.value,
                    onCheckedChange = remember { { enabled: Boolean -> DebugLogger.setReportLogEnabled(enabled) } }
                )


                Spacer(Modifier.height(5.dp))

                CountSettingBlock()

                Spacer(Modifier.height(5.dp))

                DebugSwitchRow(
                    label = "网络切换测试环境",
                    checked = testNetworkEnabled.value,
                    onCheckedChange = remember { { enabled: Boolean -> DebugLogger.setTestNetworkEnabled(enabled) } }
                )

                Spacer(Modifier.height(5.dp))

                //logcat
                DebugSwitchRow(
                    label="开启Logcat输出打点",
                    checked = logcatOutputEnabled.value,
                    onCheckedChange = remember { { enabled: Boolean -> DebugLogger.setLogcatOutputEnabled(enabled) } }
                )

                Spacer(Modifier.height(5.dp))

                // Remembered on context so the click uses the current context if it changes.
                AdVersionButton("查看广告版本", onClick = remember (context) {
                    {
                        DebugLogger.showAdVersion(context)
                    }
                })

                Spacer(Modifier.height(5.dp))

                //gaid
                CopyableInfoRow(label = "GAID：", value = GoogleGAID.value ?: "获取中...")

                Spacer(Modifier.height(5.dp))

                //apps-flyer
                CopyableInfoRow(label = "Appsflyer id：", value = appsFlyerID.value ?: "获取中...")

                Spacer(Modifier.height(5.dp))

                //FCM token
                CopyableInfoRow(label = "FCM Token：", value = FCMToken.value ?: "获取中...")

                Spacer(Modifier.height(5.dp))

                // Unlike the fetched IDs, this value comes from a flow, so it can change while the
                // panel is open.
                CopyableInfoRow(label = "FCM Message：", value = Message.value ?: "获取中...")

                Spacer(Modifier.height(5.dp))

                FcmMessageTestBlock("FCM Message Test")
                Spacer(Modifier.height(5.dp))

                //AB test
                CopyableInfoRow(label = "A/B Testing Token：", value = ABTestingToken.value ?: "获取中...")

                Spacer(Modifier.height(5.dp))

                //firebase config
                CopyableInfoRow(label = "firebaseConfig：", value = firebaseConfig.value ?: "获取中...")

                Spacer(Modifier.height(5.dp))

                //DeepLink
                CopyableInfoRow(label = "DeepLink：", value = DeepLinkValue.value ?: "获取中...")

                Spacer(Modifier.height(5.dp))

                SecondPreviewBlock() //second preview block

                Spacer(Modifier.height(5.dp))

                // Given the activity-scoped view model created above.
                StickerReferralBlock(pictureResultViewModel) //stickerReferral

                Spacer(Modifier.height(5.dp))

                ThirdPreviewBlock() //third preview block

                // The larger final spacer leaves room below the last card at the end of the
                // scroll.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun DebugSwitchRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The whole 70dp row takes the tap, and CustomSwitch gets no callback of its own, so the
    // switch only displays the state.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .appClickable(
                onClick = remember (checked, onCheckedChange) {
                    {
                        onCheckedChange(!checked)
                    }
                }
            )
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier.align(Alignment.BottomStart),
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
        CustomSwitch(
            checked = checked,
            modifier = Modifier.align(Alignment.CenterEnd),
            width = 50.dp,
            height = 25.dp,
            checkedThumbColor = Color(0xFFFFFFFF),
            uncheckedThumbColor = Color(0xFFFFFFFF),
            checkedTrackColor = Color(0xFFFB986E),
            uncheckedTrackColor = Color(0xFF999999),
            thumbPadding = 1.5.dp
        )
    }
}

@Composable
fun AdVersionButton(
    text: String,
    onClick: () -> Unit
    ){
    RoundedBox(
        modifier = Modifier.appClickable(
            onClick = remember (onClick) {
                {
                    onClick()
                }
            }
        )
    ) {
        Text(text)
    }
}

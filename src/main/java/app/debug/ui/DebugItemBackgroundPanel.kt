/*
 * Builds a vertical debug panel as a BoxScope extension lambda, so it fits any Box content slot
 * without using the scope itself. A Column stacks one heading, then five sections, each a label
 * over a left-aligned Row of buttons. Every button takes a remembered StartupTask built from an
 * integer as its click handler and a matching DebugButtonContents member as its content. The
 * integers run from 7 to 23, each used once, so a new button needs an unused value and a new
 * content entry.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coins.ui.StartupTask

// Content of the debug item: sections of buttons that report test analytics events.
val DebugItemBackgroundPanel: @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier
    ) {
        // The heading differs from the section labels only in size, 16sp against 12sp. All labels
        // share Medium weight and the same ARGB Long color, so a color change must be made in
        // every TextStyle.
        Text(
            text = "\u6d4b\u8bd5\u6253\u70b9\u56de\u4f20",
            style = TextStyle(
                color = Color(4281545523L),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
        // Spacing follows a fixed pattern: 10dp above each section label and 4dp between a label
        // and its button row.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "\u6dfb\u52a0\u5e7f\u544a\u6536\u76ca",
            style = TextStyle(
                color = Color(4281545523L),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        // fillMaxWidth with Arrangement.Start packs the buttons from the left with no gaps. The
        // Row does not wrap, so extra buttons stay on the same line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // remember with no keys creates the StartupTask once, when this button first enters
            // composition, and returns the same instance on every recomposition, which gives
            // Button a stable onClick. If the argument ever became a variable, it would have to be
            // passed as a key, or the first value would stick.
            Button(
                onClick = remember { StartupTask(7) },
                content = DebugButtonContents.revenueA
            )
            // This row follows 7 with 22 and 23, while every other row continues the consecutive
            // run from 8 to 21.
            Button(
                onClick = remember { StartupTask(22) },
                content = DebugButtonContents.revenueB
            )
            Button(
                onClick = remember { StartupTask(23) },
                content = DebugButtonContents.revenueC
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "\u6dfb\u52a0\u6d3b\u8dc3\u65f6\u957f",
            style = TextStyle(
                color = Color(4281545523L),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // Each remember call site has its own slot, so the three handlers here are separate
            // instances even though they are built the same way.
            Button(
                onClick = remember { StartupTask(8) },
                content = DebugButtonContents.activeA
            )
            Button(
                onClick = remember { StartupTask(9) },
                content = DebugButtonContents.activeB
            )
            Button(
                onClick = remember { StartupTask(10) },
                content = DebugButtonContents.activeC
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "\u6dfb\u52a0\u5f00\u56fe/\u5b8c\u56fe\u6570",
            style = TextStyle(
                color = Color(4281545523L),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        // This row and the next hold four buttons each, the most of any section, so they are the
        // first to run short of width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            Button(
                onClick = remember { StartupTask(11) },
                content = DebugButtonContents.drawA
            )
            Button(
                onClick = remember { StartupTask(12) },
                content = DebugButtonContents.drawB
            )
            Button(
                onClick = remember { StartupTask(13) },
                content = DebugButtonContents.drawC
            )
            Button(
                onClick = remember { StartupTask(14) },
                content = DebugButtonContents.drawD
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "\u6dfb\u52a0\u6fc0\u52b1/\u63d2\u5c4f\u6b21\u6570",
            style = TextStyle(
                color = Color(4281545523L),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            Button(
                onClick = remember { StartupTask(15) },
                content = DebugButtonContents.rewardA
            )
            Button(
                onClick = remember { StartupTask(16) },
                content = DebugButtonContents.rewardB
            )
            Button(
                onClick = remember { StartupTask(17) },
                content = DebugButtonContents.rewardC
            )
            Button(
                onClick = remember { StartupTask(18) },
                content = DebugButtonContents.rewardD
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "\u4f7f\u7528\u9053\u5177\u6b21\u6570",
            style = TextStyle(
                color = Color(4281545523L),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // The last row closes the Column with no trailing spacer, so content added below needs
            // its own 10dp spacer to keep the pattern.
            Button(
                onClick = remember { StartupTask(19) },
                content = DebugButtonContents.itemA
            )
            Button(
                onClick = remember { StartupTask(20) },
                content = DebugButtonContents.itemB
            )
            Button(
                onClick = remember { StartupTask(21) },
                content = DebugButtonContents.itemC
            )
        }
    }
}

// Stand-in for cli.jar, the Minecraft world converter that the app runs on its bundled Java runtime.
// Same command line and output lines as the converter:
//   java -jar cli.jar -i <input world dir> -o <output world dir> -f <FORMAT> [-p <pruning json>] [--keepOriginalNBT]
// It reads the input world's edition (Java: level.dat with region/, Bedrock: db/ or levelname.txt) and name,
// and writes an empty world of the target edition with that name into the output folder. It converts no chunks.
// Pruning JSON (a file or inline text): {"configs": [overworld, nether, end]}; a dimension whose config is
// {"include": true, "regions": []} (keep only the listed regions: none) is left out (DIM-1 / DIM1 in a Java world).
package chunker

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.system.exitProcess

private const val USAGE = "Usage: java -jar cli.jar -i <input world dir> -o <output dir> -f <FORMAT> " +
    "[-p <pruning json file or inline json>] [--keepOriginalNBT]\n" +
    "FORMAT: JAVA_<version> or BEDROCK_R<version>, e.g. JAVA_1_21_11, BEDROCK_R21_130"

private val FORMAT = Regex("JAVA_\\d+(_\\d+)*|BEDROCK_R\\d+(_\\d+)*")

fun main(args: Array<String>) {
    if (args.isEmpty()) {
        println(USAGE)
        return
    }
    val options = HashMap<String, String>()
    var i = 0
    while (i < args.size) {
        when (val arg = args[i]) {
            "--keepOriginalNBT" -> options[arg] = "true"
            "-i", "-o", "-f", "-p" -> options[arg] = args.getOrNull(++i) ?: fail("Missing value for $arg")
            else -> fail("Unknown option: $arg")
        }
        i++
    }
    val input = File(options["-i"] ?: fail("Missing -i <input world dir>"))
    val output = File(options["-o"] ?: fail("Missing -o <output dir>"))
    val format = options["-f"] ?: fail("Missing -f <FORMAT>")
    if (!FORMAT.matches(format)) fail("Unknown format: $format")
    if (!input.isDirectory) fail("Input world not found: ${input.path}")
    val levelDat = File(input, "level.dat")
    val bedrock = when {
        levelDat.isFile && File(input, "region").isDirectory -> false
        File(input, "db").isDirectory || File(input, "levelname.txt").isFile -> true
        levelDat.isFile -> false
        else -> fail("No Minecraft world in ${input.path}")
    }
    println("Converting from ${if (bedrock) "Bedrock" else "Java"} to $format")
    progress(0.0)
    val name = readName(input, bedrock) ?: input.name
    progress(25.0)
    val pruning = options["-p"]?.let { if (File(it).isFile) File(it).readText() else it } ?: ""
    output.mkdirs()
    if (format.startsWith("JAVA_")) writeJava(output, name, pruning) else writeBedrock(output, name)
    progress(100.0)
    println("Conversion complete!")
}

private fun fail(message: String): Nothing {
    System.err.println("Error: $message")
    exitProcess(1)
}

private fun progress(percent: Double) = println(String.format(Locale.ROOT, "%.2f%%", percent))

/** The world's name: levelname.txt, else the LevelName string tag in level.dat. */
private fun readName(world: File, bedrock: Boolean): String? {
    val text = File(world, "levelname.txt")
    if (text.isFile) return text.readText().trim()
    val levelDat = File(world, "level.dat")
    if (!levelDat.isFile) return null
    val nbt = try {
        if (bedrock) levelDat.readBytes().drop(8).toByteArray() else GZIPInputStream(levelDat.inputStream()).use { it.readBytes() }
    } catch (e: Exception) {
        fail("Cannot read ${levelDat.path}: ${e.message}")
    }
    val order = if (bedrock) ByteOrder.LITTLE_ENDIAN else ByteOrder.BIG_ENDIAN
    val key = "LevelName".toByteArray()
    for (at in 3..nbt.size - key.size - 2) {
        if (nbt[at - 3] != 8.toByte() || !nbt.copyOfRange(at, at + key.size).contentEquals(key)) continue
        val buffer = ByteBuffer.wrap(nbt, at + key.size, 2).order(order)
        val length = buffer.short.toInt() and 0xFFFF
        if (at + key.size + 2 + length <= nbt.size) return String(nbt, at + key.size + 2, length, Charsets.UTF_8)
    }
    return null
}

/** Java: level.dat (gzip NBT with Data/LevelName), region/ and the kept dimensions' folders. */
private fun writeJava(out: File, name: String, pruning: String) {
    val nbt = ByteArrayOutputStream()
    DataOutputStream(nbt).use {
        it.writeByte(10); it.writeUTF("")
        it.writeByte(10); it.writeUTF("Data")
        it.writeByte(8); it.writeUTF("LevelName"); it.writeUTF(name)
        it.writeByte(0)
        it.writeByte(0)
    }
    GZIPOutputStream(File(out, "level.dat").outputStream()).use { it.write(nbt.toByteArray()) }
    progress(50.0)
    File(out, "region").mkdirs()
    if (!dropped(pruning, 1)) File(out, "DIM-1/region").mkdirs()
    if (!dropped(pruning, 2)) File(out, "DIM1/region").mkdirs()
    progress(75.0)
}

/** Bedrock: levelname.txt, level.dat (8-byte header, little-endian NBT with LevelName) and db/. */
private fun writeBedrock(out: File, name: String) {
    File(out, "levelname.txt").writeText(name)
    val nameBytes = name.toByteArray(Charsets.UTF_8)
    val body = ByteBuffer.allocate(1 + 2 + 1 + 2 + 9 + 2 + nameBytes.size + 1).order(ByteOrder.LITTLE_ENDIAN)
    body.put(10).putShort(0).put(8).putShort(9).put("LevelName".toByteArray()).putShort(nameBytes.size.toShort())
        .put(nameBytes).put(0)
    val header = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(10).putInt(body.capacity())
    File(out, "level.dat").writeBytes(header.array() + body.array())
    progress(50.0)
    File(out, "db").mkdirs()
    progress(75.0)
}

private fun dropped(pruning: String, dimension: Int) =
    Regex("\\{\\s*\"include\"\\s*:\\s*(true|false)\\s*,\\s*\"regions\"\\s*:\\s*\\[([^\\]]*)]\\s*}").findAll(pruning)
        .elementAtOrNull(dimension)?.let { it.groupValues[1] == "true" && it.groupValues[2].isBlank() } ?: false

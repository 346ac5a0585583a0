/*
 * Runs shell commands by starting an su or sh process, writing each command line to its stdin
 * followed by exit, and reading stdout and stderr until the shell ends. Every runCommand and
 * runCommands overload funnels into execute. Execute returns a CommandResult holding the exit code
 * and, only when collectOutput is set, the captured text. isRootAvailable reuses the same path to
 * check whether su runs a trivial command with exit code 0. No state is kept between calls.
 */
package app.util5

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

object RootShell {
    const val SU_COMMAND: String = "su"
    const val SH_COMMAND: String = "sh"
    const val EXIT_COMMAND: String = "exit\n"
    const val LINE_BREAK: String = "\n"

    @JvmStatic
    fun runCommand(command: String, root: Boolean): CommandResult = execute(arrayOf(command), root, true)

    @JvmStatic
    fun runCommand(command: String, root: Boolean, collectOutput: Boolean): CommandResult = execute(arrayOf(command), root, collectOutput)

    @JvmStatic
    fun runCommands(commands: List<String?>?, root: Boolean): CommandResult = execute(commands?.toTypedArray(), root, true)

    @JvmStatic
    fun runCommands(commands: List<String?>?, root: Boolean, collectOutput: Boolean): CommandResult = execute(commands?.toTypedArray(), root, collectOutput)

    @JvmStatic
    @JvmOverloads
    fun execute(commands: Array<String?>?, root: Boolean, collectOutput: Boolean = true): CommandResult {
        // A null or empty array returns exit code -1 without starting any process.
        if (commands.isNullOrEmpty())
            return CommandResult(-1, null, null)


        var process: Process? = null
        var outputStream: DataOutputStream? = null
        var inputReader: BufferedReader? = null
        var errorReader: BufferedReader? = null

        // The code stays -1 if an exception is caught before waitFor, so a failed launch looks the
        // same to callers as empty input.
        var exitCode = -1
        var outputBuilder: StringBuilder? = null
        var errorBuilder: StringBuilder? = null

        try {
            process = Runtime.getRuntime().exec(if (root) SU_COMMAND else SH_COMMAND)
            outputStream = DataOutputStream(process.outputStream)

            for (command in commands)
                // Null entries are skipped instead of being written as empty lines.
                command?.let {
                    outputStream.write(it.toByteArray())
                    outputStream.writeBytes(LINE_BREAK)
                    outputStream.flush()
                }


            // Sending exit lets the shell terminate, which closes stdout; without it, the readLine
            // loop below would wait forever.
            outputStream.writeBytes(EXIT_COMMAND)
            outputStream.flush()

            // Both streams are drained while the shell runs so a full pipe cannot stall it; the
            // text is kept only when collectOutput is set.
            val stdoutBuilder = StringBuilder()
            val stderrBuilder = StringBuilder()
            val stdoutReader = BufferedReader(InputStreamReader(process.inputStream))
            val stderrReader = BufferedReader(InputStreamReader(process.errorStream))
            inputReader = stdoutReader
            errorReader = stderrReader

            val errorThread = Thread {
                try {
                    var errLine: String?
                    while ((stderrReader.readLine().also { errLine = it }) != null) {
                        if (collectOutput) stderrBuilder.append(errLine)
                    }
                } catch (e: IOException) { e.printStackTrace() }
            }
            errorThread.start()

            var line: String?
            while ((stdoutReader.readLine().also { line = it }) != null) {
                // readLine strips line endings and nothing is appended in their place, so output
                // "a\nb\n" is stored as "ab".
                if (collectOutput) stdoutBuilder.append(line)
            }
            // Joining the thread ensures stderrBuilder is complete before it is published to the
            // result.
            errorThread.join()
            exitCode = process.waitFor()

            // When collectOutput is false, both stdout and stderr in the result stay null.
            if (collectOutput) {
                outputBuilder = stdoutBuilder
                errorBuilder = stderrBuilder
            }

        } catch (e: Exception) { e.printStackTrace() }
        finally {
            try {
                outputStream?.close()
                inputReader?.close()
                errorReader?.close()
            } catch (e: IOException) { e.printStackTrace() }

            // The process is destroyed even after an exception, so a shell stuck on su is not left
            // running.
            process?.destroy()
        }

        return CommandResult(exitCode, outputBuilder?.toString(), errorBuilder?.toString())
    }

    fun isRootAvailable(): Boolean {
        // Output is not collected because only the exit code matters; a missing su binary makes
        // exec throw, leaving -1 and returning false.
        val result = runCommand("echo root", true, false)
        return result.exitCode == 0
    }


    /**
     * The fields are mutable, and the JvmName annotations fix the getter names that Java callers
     * see.
     */
    class CommandResult(
        @get:JvmName("getExitCode")
        var exitCode: Int,

        @get:JvmName("getStdout")
        var stdout: String?,


        @get:JvmName("getStderr")
        var stderr: String?){

        /**
         * Creates a result with only an exit code and null output text.
         */
        constructor(exitCode: Int) : this(exitCode, null, null)
    }
}

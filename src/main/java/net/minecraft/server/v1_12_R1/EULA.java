/*
 * Decides whether the server operator has accepted the license by reading an "eula=" flag from a
 * text file. The constructor reads the file once and caches the result, which a() returns. b()
 * writes a default file with the flag set to false, but only when the file is missing, so an
 * operator's edits are never overwritten. Calling b() does not refresh the cached value. Any
 * IOException is printed and counts as not accepted.
 */
package net.minecraft.server.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EULA {
    private final File file;
    private boolean accepted;

    public EULA(File file) {
        this.file = file;
        // The result is fixed here, so later edits to the file are seen only by a new instance.
        this.accepted = this.readEula();
    }

    public boolean a() {
        return this.accepted;
    }

    public void b() {
        // An existing file, accepted or not, is left untouched.
        if (!this.file.exists()) {
            try {
                PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(this.file), StandardCharsets.UTF_8));
                try {
                    writer.println("# Лицензионное соглашение Minecraft-сервера. 'https://account.mojang.com/documents/minecraft_eula' ");
                    writer.println("# eng - Minecraft Server License Agreement. 'https://account.mojang.com/documents/minecraft_eula' ");
                    writer.println("# Установите значение ниже true вместо false, если вы соглашаетесь с условиями. ");
                    writer.println("# eng - Set the value below to true instead of false if you agree to the terms.");
                    writer.println("# Затем сохраните этот файл, и перезапустите kereln.jar файл. ");
                    writer.println("# eng - Then save this file and re-run kereln.jar file.");
                    writer.println("# Дата: " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    writer.println("# eng - Date: " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    // A freshly written file therefore reads back as not accepted until edited.
                    writer.println("eula=false");
                } finally {
                    writer.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    private boolean readEula() {
        if (!this.file.exists()) {
            return false;
        } else {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(this.file));
                try {
                    String s;

                    while ((s = reader.readLine()) != null) {
                        // The first matching line wins. For example, "eula= TRUE " yields " TRUE
                        // ", which trims to "TRUE"; parseBoolean ignores case, so this gives true,
                        // and any other text gives false.
                        if (s.startsWith("eula=")) {
                            return Boolean.parseBoolean(s.split("=", -1)[1].trim());
                        }
                    }

                    return false;
                } finally {
                    reader.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Reached only after an IOException while opening or reading.
            return false;
        }
    }
}

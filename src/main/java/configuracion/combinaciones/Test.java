/*
 * Writes a pipe-delimited text file with one line for every combination of the values held in the
 * option lists that the constructor fills. `ejecutar` nests one loop per list in a fixed order, so
 * the number of lines is the product of the list sizes. Each line starts with `tipoCotizante`, and
 * each value on the line is followed by `|`. The lists are only set in the constructor, so
 * `ejecutar` relies on that construction having run.
 */
package configuracion.combinaciones;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Test {
	
	
	/**
	 * Printed as the first field of every output line. It never varies between lines.
	 */
	String tipoCotizante = "";
	/**
	 * Each list holds the values allowed for one output column. A list with a single entry keeps
	 * its column constant across all lines.
	 */
	List<String> subtipoCotizante ;
	List<String> Extranjero ;
	List<String> ColoResExt ;
	List<String> ing ;
	List<String> ret ;
	List<String> tde ;
	List<String> tae ;
	List<String> tdp ;
	List<String> tap ;
	List<String> vsp ;
	List<String> vst ;
	List<String> sln ;
	List<String> ige ;
	List<String> lma ;
	List<String> vac ;
	List<String> avp ;
	List<String> vct ;
	
	/**
	 * List sizes fixed here: 6 subtypes, twelve lists of two entries and `sln`/`vac` with one
	 * each. That gives 6 × 2^12 = 24576 lines from `ejecutar`.
	 */
	public Test() {
		super();
		this.tipoCotizante = "53";
		
		this.subtipoCotizante = new ArrayList<String>();
		this.subtipoCotizante.add("00");
		this.subtipoCotizante.add("02");
		this.subtipoCotizante.add("03");
		this.subtipoCotizante.add("04");
		this.subtipoCotizante.add("05");
		this.subtipoCotizante.add("09");
		
		this.Extranjero = new ArrayList<String>();
		this.Extranjero.add(" ");
		this.ColoResExt = new ArrayList<String>();
		this.ColoResExt.add(" ");
		
		this.ing = new ArrayList<String>();
		this.ing.add(" ");
		
		this.ing.add("X");
		
		this.ret = new ArrayList<String>();
		this.ret.add(" ");
		
		this.ret.add("X");
		
		this.tde = new ArrayList<String>();
		this.tde.add(" ");

		this.tde.add("X");
		
		this.tae = new ArrayList<String>();
		this.tae.add(" ");

		this.tae.add("X");
		
		this.tdp = new ArrayList<String>();
		this.tdp.add(" ");
		
		this.tdp.add("X");
		
		this.tap = new ArrayList<String>();
		this.tap.add(" ");

		this.tap.add("X");
		
		this.vsp = new ArrayList<String>();
		this.vsp.add(" ");
		this.vsp.add("X");
		
		
		this.vst = new ArrayList<String>();
		this.vst.add(" ");
		this.vst.add("X");
		
		
		this.sln = new ArrayList<String>();
		this.sln.add(" ");
		
		this.ige = new ArrayList<String>();
		this.ige.add(" ");
		this.ige.add("X");
		
		
		this.lma = new ArrayList<String>();
		this.lma.add(" ");
		this.lma.add("X");		
		
		this.vac = new ArrayList<String>();
		this.vac.add(" ");
		
		this.avp = new ArrayList<String>();
		this.avp.add(" ");
		this.avp.add("X");		

		this.vct = new ArrayList<String>();
		
		this.vct.add(" ");
		this.vct.add("X");
		
	}

	/**
	 * Prints "09", since %02d pads the number with zeros to two digits.
	 */
	public static void main(String [] srgs) {
		
		System.out.println(String.format("%02d",9));
	}

	

	public void ejecutar(){
		
		FileWriter fichero = null;
		BufferedWriter buffWriter = null;
		PrintWriter pw = null;
            try
            {
                 // `FileWriter` replaces any existing file at this fixed path. If opening fails,
                 // the stack trace is printed and the method returns before writing anything.
                 fichero = new FileWriter("/p_archivosDesk/usuario_ejemplo/archivoConf53");
                 buffWriter =  new BufferedWriter(fichero);
                 pw = new PrintWriter(buffWriter);

               
            } catch (IOException e) {
            	e.printStackTrace();
            	return;
            }
		
		// The prefix for the first line is printed here. After each `println` the prefix is
		// printed again for the next line, so the file ends with a lone prefix and no newline.
		pw.print(tipoCotizante+"|");
		// The loop order sets the column order and how fast each column changes. `vct` is
		// innermost and alternates on every line; subtype is outermost and changes only every 4096
		// lines.
		for (String stc : this.subtipoCotizante) {
			
				for(String sing : this.ing){
					

					for(String sret : this.ret){
						

						for(String stde : this.tde){
							

							for(String stae : this.tae){
								

								for(String stdp : this.tdp){
									

									for(String stap : this.tap){
										

										for(String svsp : this.vsp){
											

											for(String svst : this.vst){
												

												for(String ssln : this.sln){
													

													for(String sige : this.ige){
														

														for(String slma : this.lma){
															

															for(String svac : this.vac){
																

																for(String savp : this.avp){
																	

																	for(String svct : this.vct){
																		
																		
																		// Writes 15 values after the prefix, each followed
																		// by '|'. The first line is all blanks except
																		// subtype "00", and the second differs only in its
																		// last field, which is "X".
																		pw.print(stc+"|");
																		pw.print(sing+"|");
																		pw.print(sret+"|");
																		pw.print(stde+"|");
																		pw.print(stae+"|");
																		pw.print(stdp+"|");
																		pw.print(stap+"|");
																		pw.print(svsp+"|");																		
																		pw.print(svst+"|");
																		pw.print(ssln+"|");
																		pw.print(sige+"|");
																		pw.print(slma+"|");
																		pw.print(svac+"|");
																		pw.print(savp+"|");
																		pw.print(svct+"|");
																		pw.println();
																		pw.print(tipoCotizante+"|");

																		
																		
																	}
																	
																}
																
															}
															
														}
														
													}
													
												}
												
											}
											
										}
										
									}
									
									

									
								}
									
								
							}
							
							
						}
										
					}
								
				}
						
			}

		
		// Closing the `PrintWriter` flushes the buffered lines into the file; without it, the tail
		// of the output may never reach disk. The two later closes each catch their own
		// `IOException`.
		pw.close();
		try {
			buffWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fichero.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	

	

}

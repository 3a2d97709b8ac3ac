/*
 * Converts the first sheet of an .xls workbook, read with Apache POI, into a fixed-width text file
 * written next to it: one header line (record type 1) followed by detail lines (record type 2).
 * generarArchivo drives the whole flow. It chooses a cell layout for the aportante, or for the N
 * workbook kinds, and falls back to the general "ALL" layout when none exists. It reads the header
 * cells into mapaValoresExcelReg1 and each detail row into its own field map keyed by row index,
 * and can merge those rows with the last paid planilla. It then formats every output field with
 * obtenerFormatoReg1 or obtenerFormatoReg2 and pads it with llenarEspacios. Layouts are cached in
 * static fields shared by every instance, while instance fields such as tipoPlanilla, subsistema,
 * secuencia and lMapaValoresExcel carry state between the helper methods, so those helpers only
 * work inside a generarArchivo call.
 */
package net.dordelix.archivoExcel.general;

import com.jtccia.util.TipoAportanteUtil;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import net.dordelix.archivoExcel.helper.EstructuraArchivoExcelHelper;
import net.dordelix.archivoExcel.vo.EstructuraArchivoExcelVO;
import net.dordelix.archivoExcel.vo.ResultadoPlanillaOriginalVO;
import net.dordelix.interssi.commons.utils.NumerosUtils;
import net.dordelix.validaciones.entidad.PreRegistro;
import net.dordelix.validaciones.estructura.EstructuraCampo;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.StringUtils;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;

/**Clase que representa la estructura Archivo Excel 
*/
public class EstructuraArchivoExcel {
	
	/**
	 * Aportante identity copied from the PreRegistro in the constructor; it is used as the layout
	 * search key and for the last-paid-planilla lookup.
	 */
	private String numIde = null;
	private String tipoIde = null;
	private String sucursal = null;
	/**
	 * Set during generarArchivo from header field 1-8, or forced to "N" for an N workbook; the
	 * formatting and verification helpers branch on it.
	 */
	private String tipoPlanilla = null;
	/**
	 * Running consecutive number for detail lines. It is reset to 0 at the start of each
	 * generarArchivo and incremented once per printed field 2-2 and once per printed missing C
	 * line, so the two kinds of line share one numbering.
	 */
	private long secuencia;
	private PreRegistro preRegistro=null;
	private Connection conexion=null;
	/**
	 * Header values keyed by field id ("1-n"), rebuilt on every generarArchivo call; the first
	 * value stored for an id wins.
	 */
	private Map<String, String> mapaValoresExcelReg1=null;
	/**
	 * Field map of the sheet row currently being read; verificarCamposReg2 writes into this field,
	 * so generarArchivo must assign it before reading each row.
	 */
	private Map<String, String> lMapaValoresExcel=null;
	/**
	 * Output layouts for the header and detail records, loaded once by cargarMapas and then reused
	 * by every instance; their order is the order in which fields are written.
	 */
	private static CopyOnWriteArrayList<EstructuraCampo> lstEstructuraReg1Archivo=null;
	private static CopyOnWriteArrayList<EstructuraCampo> lstEstructuraReg2Archivo=null;
	/**
	 * Cell layouts cached per search key (tipoIde + numIde + sucursal concatenated, e.g. "NANANA"
	 * or "ALLALLALL"); an entry is kept even when the query returned an empty list.
	 */
	private static HashMap<String, List<EstructuraArchivoExcelVO>> mapaEstructuraExcelReg1 = null;
	private static HashMap<String, List<EstructuraArchivoExcelVO>> mapaEstructuraExcelReg2 = null;
	/**
	 * Loaded once with the detail layout attached, and passed to the helper that reads the last
	 * paid planilla.
	 */
	private static TipoRegistro tipoRegistro=null;
	/**
	 * Subsystem code read from the sheet for planilla X. It stays "" on a new instance and keeps
	 * its last value when that cell is missing.
	 */
	private String subsistema="";
	/**
	 * Formats parsed doubles with the Constantes.FORMATO_ENTERO pattern; in the period handling
	 * its output is parsed back as an int.
	 */
	private NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);

	public EstructuraArchivoExcel(PreRegistro pPreRegistro,Connection pConexion){
		
		// The connection is kept for every helper query made later; the constructor reads nothing
		// from the workbook.
		this.numIde = pPreRegistro.getPreNumide();
		this.tipoIde = pPreRegistro.getPreTipoide();
		this.sucursal = pPreRegistro.getPreSucursal();
		this.preRegistro = pPreRegistro;
		this.conexion = pConexion;
		
	}//Fin Constructor

	/**
	 * Metodo que genera la estructura del plano a partir del archivo excel proporcionado
	 */
		
	public ResultadoCargueExcel generarArchivo(String pRutaArchivo){
		
		// Flow: derive the .txt path, classify the workbook by cell D7, load and choose layouts,
		// read header cells, read detail rows, optionally merge with the last paid planilla, then
		// print the header line followed by each detail line. Each validation failure returns
		// early with a message in the result; on success the result holds the .txt path.
		EstructuraArchivoExcelHelper helper = null;
		FileWriter outFile = null;
		BufferedWriter writer = null;
		PrintWriter printWriter = null;
		Integer inicioFila=null;
		String reporteGenerado=null;
		String rutaArchivoTxt=null;
		String anioPension=null;
		String mesPension=null;
		List<EstructuraArchivoExcelVO> lstEstructuraExcelReg1=null;
		List<EstructuraArchivoExcelVO> lstEstructuraExcelReg2=null;
		Map<Integer,Object> mapaValoresExcelReg2=null;;
		ResultadoCargueExcel resultadoCargueExcel=null;
		
		try{
			helper = new EstructuraArchivoExcelHelper();
			// mapaValoresExcelReg2 maps a 0-based sheet row index (later renumbered from 10 by
			// ordenarMapa) to that row's field map; lstCotizantes holds distinct document-type
			// plus document-number keys and feeds the count in header field 1-19.
			mapaValoresExcelReg1 = new HashMap<String, String>();
			mapaValoresExcelReg2 = new HashMap<Integer, Object>();
			HashSet<String> lstCotizantes = new HashSet<String>();
			resultadoCargueExcel = new ResultadoCargueExcel();
			
			// Resetting here makes every output file number its detail lines from 1.
			secuencia=0;
			
			// A null path produces the "ruta esta vacia" message instead of an exception.
			if(pRutaArchivo!=null){
				
				// The .txt path is everything before the last dot. For example,
				// "C:/cargas/planilla.xls" gives "C:/cargas/planilla.txt".
				String[] datosArchivo =  pRutaArchivo.split("\\.");
	
				if(datosArchivo!=null){
				
					rutaArchivoTxt = (pRutaArchivo.lastIndexOf('.') >= 0 ? pRutaArchivo.substring(0, pRutaArchivo.lastIndexOf('.')) : pRutaArchivo)+".txt";
					
					//Creacion del archivo txt
					outFile = new FileWriter(rutaArchivoTxt);
			        // The output file is created and truncated before any validation, so a run
			        // that returns an error message can still leave a .txt file that is empty or
			        // only partly written.
			        writer = new BufferedWriter(outFile);
			        printWriter = new PrintWriter(writer);
					
					//Agregando estructura para archivo excel N
					int tipoArchivoN = archivoExcelN(pRutaArchivo);
					// Search identity defaults to the pre-registration. For an N workbook it is
					// replaced by "NA" (any non-zero D7 except 3) or "NO" (D7 = 3), so the layout
					// key becomes "NANANA" or "NONONO".
					String tipoIdeBusqueda = tipoIde;
					String numIdeBusqueda = numIde;
					String sucursalBusqueda = sucursal;
					String estrucArchivoN = "NA";
					// Remains empty unless the merge with the last paid planilla runs; it then
					// holds paid lines to be written as C lines.
					List<LineaRegistroTipo2> lineasFaltantes = new ArrayList();
					boolean excelPlanillaN=false;
					
					// Example: D7 = 1 gives estrucArchivoN "NA" and excelPlanillaN true; D7 = 0 or
					// a non-numeric D7 keeps the aportante's own identity.
					if(tipoArchivoN!=0){
						if(tipoArchivoN==3){
							estrucArchivoN = "NO";
						}
						tipoIdeBusqueda = estrucArchivoN;
						numIdeBusqueda = estrucArchivoN;
						sucursalBusqueda = estrucArchivoN;
						excelPlanillaN=true;
					}
					
					// Fills the static caches for this key; it does nothing for a key that is
					// already cached.
					cargarMapas(helper,tipoIdeBusqueda,numIdeBusqueda,sucursalBusqueda,conexion);
					
					// Must be built in the same order as the key in cargarMapas, or the cache
					// lookups below miss.
					String keyEmp = tipoIdeBusqueda+numIdeBusqueda+sucursalBusqueda;
					
					//Si no existe la estructura para pre registro y sucursal se cargara estructura general
					if(mapaEstructuraExcelReg1.get(keyEmp)==null || mapaEstructuraExcelReg1.get(keyEmp).size()==0){
						// Only the header layout decides the fallback. From here on
						// tipoIdeBusqueda equals "ALL", which changes period parsing, field
						// formatting and row verification further down; excelPlanillaN keeps its
						// value.
						tipoIdeBusqueda="ALL";
						numIdeBusqueda="ALL";
						sucursalBusqueda="ALL";
						keyEmp = tipoIdeBusqueda+numIdeBusqueda+sucursalBusqueda;
						cargarMapas(helper,tipoIdeBusqueda,numIdeBusqueda,sucursalBusqueda,conexion);
					}
					
					//Obteniendo estructura archivo excel registro tipo 1
					lstEstructuraExcelReg1 = mapaEstructuraExcelReg1.get(keyEmp);				
					
					//Obteniendo estructura archivo excel registro tipo 2
					lstEstructuraExcelReg2 = mapaEstructuraExcelReg2.get(keyEmp);
					
					//Obteniendo fila de inicio registro tipo 2 del archivo excel
					inicioFila = helper.obtenerFilaReg2(tipoIdeBusqueda,numIdeBusqueda,sucursalBusqueda,conexion);
					
					//Obteniendo informacion del archivo excel
					FileInputStream fileInputStream = new FileInputStream(pRutaArchivo);    
					// The workbook is opened a second time here; archivoExcelN already read it
					// once to get D7.
					POIFSFileSystem fsFileSystem = new POIFSFileSystem(fileInputStream);
					HSSFWorkbook  workBook = new HSSFWorkbook(fsFileSystem);
					// The stream can be closed now because HSSFWorkbook has already read the whole
					// file into memory.
					fileInputStream.close();
					// Only the first sheet is read; other sheets are ignored.
					HSSFSheet hssfSheet = workBook.getSheetAt(0);    
					
					// Both layouts must be non-empty; otherwise control reaches the error that
					// names the NIT and sucursal.
					if(lstEstructuraExcelReg1!=null && lstEstructuraExcelReg1.size()>0 &&
							lstEstructuraExcelReg2!=null && lstEstructuraExcelReg2.size()>0){
												
						//REGISTRO TIPO 1
						Iterator iterator= lstEstructuraExcelReg1.iterator();
						
						while(iterator.hasNext()) {
							
							// Layout rows and columns are 1-based, hence the -1. A layout row that
							// does not exist in the sheet makes getRow return null, and the
							// failure ends in the generic error of the outer catch.
							EstructuraArchivoExcelVO lEstructura = (EstructuraArchivoExcelVO) iterator.next();
							
							HSSFRow hssfRow = hssfSheet.getRow(lEstructura.getFila()-1);
							HSSFCell cell = hssfRow.getCell(lEstructura.getColumna()-1);
							
	                		if(cell!=null){
	                			// Cell text is upper-cased and trimmed before any further use, so
	                			// later comparisons are case-insensitive with respect to the
	                			// sheet.
	                			String valor = cell.toString().toUpperCase().trim();
		                		
	                			/**Porcesando campo periodo para parsearlo al formato 2000-01*/
	                			if((excelPlanillaN || tipoIdeBusqueda.equals("ALL")) && mapaValoresExcelReg1.get(lEstructura.getIdCampo())!=null){
	                				
	                				//Obteniendo año
		                			if(lEstructura.getIdCampo().equals("1-15") || lEstructura.getIdCampo().equals("1-16")){
		                				// The merge runs only when the same id already holds a
		                				// value, i.e. the layout lists 1-15 or 1-16 twice: first
		                				// the year cell, then the month cell. Example: stored year
		                				// 2021 and month cell 3 give "2021-03"; months below 10
		                				// get a leading zero.
		                				try{
			                				String annoPeriodo = formatter.format(new Double(mapaValoresExcelReg1.get(lEstructura.getIdCampo())));
			                				String mesPeriodo = formatter.format(new Double(valor));
			                				mesPeriodo = Integer.parseInt(mesPeriodo)<10 ? new StringBuilder("0").append(mesPeriodo).toString():mesPeriodo;
			                				valor = new StringBuilder(String.valueOf(annoPeriodo)).append("-").append(mesPeriodo).toString();
				                			mapaValoresExcelReg1.put(lEstructura.getIdCampo(), valor);
		                				
				                			// Only the pension period (1-15) sets anioPension and
				                			// mesPension, which select the last paid planilla
				                			// later.
				                			if(lEstructura.getIdCampo().equals("1-15")){
				                				anioPension=annoPeriodo;
				                				mesPension=mesPeriodo;
		               	                	}
		                				}catch(Exception e){ 
		                					// Any failure while parsing the year or month aborts
		                					// the whole generation with the period message.
		                					resultadoCargueExcel.setResultado("Error generando la planilla, el periodo de pension y salud no son validos.");
		                					return resultadoCargueExcel;
		                				}
			                		}
	                			}
	                			
	                			//Se agrega campo si es un campo fijo
	                			if(mapaValoresExcelReg1.get(lEstructura.getIdCampo())==null){
	                				// Stores only the first value per id, so a later duplicate
	                				// cell for the same id (other than the period merge above) is
	                				// ignored.
	                				mapaValoresExcelReg1.put(lEstructura.getIdCampo(), valor);
	                			}
	                		}	                		
	                		//Se agrega campo con valor posible al ser un caso de aceptacion
	                		else if(lEstructura.getValorPosible()!=null){
	                			// An empty cell falls back to the layout's valorPosible. With no
	                			// such value the field stays absent, and obtenerFormatoReg1 later
	                			// receives "" and fills it from the pre-registration.
	                			mapaValoresExcelReg1.put(lEstructura.getIdCampo(), lEstructura.getValorPosible());
	                		}	                		
	                	}//Fin campos concatenados tipo 1

						//Verificando periodos
						if(estrucArchivoN.equals("NO")){
							// For D7 = 3 workbooks the pension and health periods must match
							// exactly, e.g. "2021-03" and "2021-03".
							String periodoPension = mapaValoresExcelReg1.get("1-15");
							String periodoSalud = mapaValoresExcelReg1.get("1-16");

							if(!periodoPension.equals(periodoSalud)){
								resultadoCargueExcel.setResultado("Error cargando el archivo. Los periodos de liquidaci\u00f3n deben ser iguales ya que se trata de correcci\u00f3n de aportes para contratistas.");
								return resultadoCargueExcel;
							}
						}

						// N workbooks always use planilla type "N"; other workbooks take it from
						// header field 1-8.
						tipoPlanilla = !excelPlanillaN ? mapaValoresExcelReg1.get("1-8") : "N";
						
						if(tipoPlanilla.equals("X") && !tipoIdeBusqueda.equals("ALL")){
							
							// With its own layout, planilla X reads the subsystem from the sheet's
							// second row, column K (indices 1 and 10); it must be one of AFP, EPS,
							// CCF, ARL, FSP, SENA or ICBF.
							HSSFRow hssfRow = hssfSheet.getRow(1);
							HSSFCell cell = hssfRow.getCell(10);
							
	                		if(cell!=null){
	                			subsistema = cell.toString();
	                			
	                			if(!subsistema.equals("AFP") && !subsistema.equals("EPS") && !subsistema.equals("CCF")
	                					&& !subsistema.equals("ARL") && !subsistema.equals("FSP") && !subsistema.equals("SENA")
	                					&& !subsistema.equals("ICBF")){
	                				resultadoCargueExcel.setResultado("Error generando el reporte, subsistema invalido. Los subsistemas validos a cargar son: AFP,EPS,CCF,ARL,FSP");
	                				return resultadoCargueExcel;
	                			}                			
	                		}
	                		// Planilla X always writes "1" in header field 1-3, whatever the sheet
	                		// holds.
	                		mapaValoresExcelReg1.put("1-3", "1");
	                	}
						
						// These header values overwrite anything read from the sheet for 1-22 and
						// 1-2.
						mapaValoresExcelReg1.put("1-22", "86");
						mapaValoresExcelReg1.put("1-2", "1");      // Operador
						
						//REGISTRO TIPO 2
						int cont=inicioFila-1;
						// inicioFila empieza en 1 y el ciclo en 0. cont crece con cada fila leída:
						// las líneas de la planilla pagada (archivo N) toman llaves después de la
						// última fila.
						for(int fila=inicioFila-1;fila<=hssfSheet.getLastRowNum();fila++){
							
							// Built from cells 2-3 and 2-4 in layout order; it identifies the
							// cotizante for the distinct count in 1-19.
							String cotizante ="";
							// A fresh map per row, assigned to the field that verificarCamposReg2
							// writes into.
							lMapaValoresExcel= new HashMap<String, String>();
							HSSFRow hssfRow = hssfSheet.getRow(fila);
							
							boolean lineaBlanco=false;
							
							// A row that does not exist in the sheet gets no entry in
							// mapaValoresExcelReg2.
							if(hssfRow!=null){
								
								//Recorriendo campo por campo de la fila en la hoja
								Iterator iterator2= lstEstructuraExcelReg2.iterator();
								while(iterator2.hasNext()) {
									
									EstructuraArchivoExcelVO lEstructura = (EstructuraArchivoExcelVO) iterator2.next();
									HSSFCell cell = hssfRow.getCell(lEstructura.getColumna()-1);
									
									// A blank document type or number marks the row as not being a
									// cotizante and stops reading its fields at once.
									if(lEstructura.getIdCampo().equals("2-3") || lEstructura.getIdCampo().equals("2-4")){
										if(cell == null || cell.toString().equals("")){
											lineaBlanco=true;
											// La fila no es de un cotizante: se descarta lo leído antes.
											cotizante="";
											mapaValoresExcelReg2.remove(fila);
											break;
										}else{
											cotizante +=numeroDocumento(cell.toString());
										}
									}
									
									// Returns "" when the cell was accepted; any other text is an
									// error message that aborts the whole generation.
									String respuesta = verificarCamposReg2(lMapaValoresExcel,cell,lEstructura,tipoPlanilla,subsistema,tipoIdeBusqueda);
									
									if(!respuesta.equals("")){
										resultadoCargueExcel.setResultado(respuesta);
										return resultadoCargueExcel;
									}
									
									// Re-putting the same map object after each field is harmless;
									// the entry exists as soon as one field has been read.
									mapaValoresExcelReg2.put(new Integer(fila), lMapaValoresExcel);
									
								}//while(iterator2.hasNext())
								
								//Poniendo la diferencia entre salario e IBC en el IBC del subsistema
								if(tipoPlanilla.equals("X") && !lineaBlanco){
									
									if(!tipoIdeBusqueda.equals("ALL")){
										
										HSSFCell cell = hssfRow.getCell(10);
										HSSFCell cell1 = hssfRow.getCell(11);
										HSSFCell cell2 = hssfRow.getCell(12);
										
										BigDecimal ldiferencia = Constantes.CEROB ;
										
										if(cell!=null && !cell.toString().equals("") && cell1!=null && !cell1.toString().equals("")){
											// Non-numeric text in these cells throws
											// NumberFormatException, which ends in the generic
											// error.
											BigDecimal lSalario = new BigDecimal(cell.toString());
											BigDecimal lIbc = new BigDecimal(cell1.toString());
											ldiferencia = lSalario.subtract(lIbc);
										}else if(cell2!=null && !cell2.toString().equals("")){
											
											ldiferencia = new BigDecimal(cell2.toString());
										}
										
										if(subsistema.equals("AFP") || subsistema.equals("FSP")){
											lMapaValoresExcel.put("2-42", new StringBuilder().append(ldiferencia).toString());
										}else if(subsistema.equals("EPS")){
											lMapaValoresExcel.put("2-43", new StringBuilder().append(ldiferencia).toString());
											
										}else if(subsistema.equals("ARL")){
											lMapaValoresExcel.put("2-44", new StringBuilder().append(ldiferencia).toString());
										}else{
											lMapaValoresExcel.put("2-45", new StringBuilder().append(ldiferencia).toString());
										}
										
										mapaValoresExcelReg2.put(new Integer(fila), lMapaValoresExcel);
										
									}
									
								}
								
							}else{
								mapaValoresExcelReg2.remove(fila);
							}
							
							// Counts every row from the start row, blank or not, so after the loop
							// cont equals the last row index plus one.
							cont = cont +1;
							// The HashSet collapses repeated cotizantes, so a person with two rows
							// counts once in 1-19.
							if(cotizante!=null && !cotizante.equals("")){
								lstCotizantes.add(cotizante);
							}
							
						}//fin procesamiento registro tipo dos
						
						// Runs when the planilla type is N and D7 is not 3. This also covers a
						// regular workbook whose header field 1-8 reads N.
						if(tipoPlanilla.equals("N") && estrucArchivoN.equals("NA")){
							//Obteniendo ultima planilla paga
							Map<String, Object> mapaCotizantes = new HashMap<String, Object>();
							// mapaCotizantes is passed empty and only read afterwards, so the
							// helper has to fill it with the paid lines; if it stays empty the
							// generation stops with the "no paid planilla" message.
							Map<Integer, Object> mapaPlanillaOrigen = helper.obtenerUltimaPlanillaPaga(tipoIde,numIde,sucursal,anioPension,mesPension,cont,lstCotizantes,conexion,tipoRegistro,mapaCotizantes,mapaValoresExcelReg1);
							
							if(mapaCotizantes==null || mapaCotizantes.size() <=0){
								resultadoCargueExcel.setResultado(new StringBuilder("Error generando la planilla, no se encontro planilla paga para el periodo:").append(anioPension).append("-").append(mesPension).toString());
								return resultadoCargueExcel;
							}else{
								
								// Matches every sheet row to a paid line. Unmatched cotizantes
								// abort the generation, and leftover paid lines come back as C
								// lines to be printed.
								ResultadoPlanillaOriginalVO resultado = mergeExcelVsPlanillaOrigen(mapaCotizantes, mapaValoresExcelReg2, tipoArchivoN);
								lineasFaltantes = resultado.getLineasCFaltantes();

								if(resultado.getCotizanteNoEncontrados()!=null && resultado.getCotizanteNoEncontrados().size()>0){
									resultadoCargueExcel.setResultado(new StringBuilder("Error generando la planilla, Los cotizantes: ").append(String.join(",", resultado.getCotizanteNoEncontrados())).append(", no se encontraron en una planilla paga.").toString());
									return resultadoCargueExcel;
								}
								// Las líneas de la planilla pagada se agregan con sus llaves, después
								// de la última fila del libro, antes de renumerar.
								mapaValoresExcelReg2.putAll(mapaPlanillaOrigen);
								mapaValoresExcelReg2 = ordenarMapa(mapaValoresExcelReg2);
							}
						}
						
						// The header line starts with these two constants, before any layout
						// field.
						printWriter.print(Constantes.CERO);
						printWriter.print(Constantes.REGISTRO_TIPO_UNO);
						
						//Generando Encabezado Plano Plano
						Iterator iterator3= lstEstructuraReg1Archivo.iterator();
						while(iterator3.hasNext()) {
							
							// Fields are written in the output layout's order. Each value comes
							// from the header map, except 1-19, which is always the distinct
							// cotizante count.
							EstructuraCampo lCampo = (EstructuraCampo) iterator3.next();
							
							String lvalor="";
							
							//Obteniendo valor del campo
							if(mapaValoresExcelReg1.get(lCampo.getIdentificador())!=null){
								lvalor = mapaValoresExcelReg1.get(lCampo.getIdentificador()).toString();
							}
							
							if(lCampo.getIdentificador().equals("1-19")){
								lvalor = new StringBuilder(String.valueOf(lstCotizantes.size())).toString();
							}
							
							//Poniendo formato al valor del campo
							if(lvalor!=null){
								lvalor =obtenerFormatoReg1(lvalor,lCampo,tipoIdeBusqueda);							
							}
							
							//Llenando espacios en blanco o ceros segun corresponda
							lvalor = llenarEspacios(lvalor,lCampo);
							printWriter.print(lvalor);
						}
						
						// Runs after the header fields are printed but before the line break, so a
						// failure leaves the header fields already in the file.
						if(!esContratistasValido(mapaValoresExcelReg2, estrucArchivoN)){
							resultadoCargueExcel.setResultado("Error generando el archivo. La opci\u00f3n de Correcci\u00f3n Contratistas Aportes planilla I solo aplica para cotizantes tipo 57 \u00f3 59");
							return resultadoCargueExcel;
						}
						
						// Ends the header line; each detail line after this ends with its own
						// println.
						printWriter.println();
								
						//Generando Detalle Plano Plano
						// Las filas se recorren en el orden de sus llaves: las filas en blanco no
						// tienen llave y las de un archivo N quedan numeradas por ordenarMapa.
						for(Integer indiceFila : new TreeSet<Integer>(mapaValoresExcelReg2.keySet())){
							
							// A null map is skipped; the loop does not write a line for it.
							Map<String, String> mapaValoresExcel = (Map<String, String>) mapaValoresExcelReg2.get(indiceFila);
							
							if(mapaValoresExcel == null){
								continue;
							}
							
							//Poniendo campo numero identificacion
							if(mapaValoresExcel.get("2-4")!=null){
								
								// This local shadows the numIde field; it holds the cotizante's
								// formatted document number, not the aportante's.
								String numIde = numeroDocumento(mapaValoresExcel.get("2-4"));
								
								String llaveCotizante = new StringBuilder(String.valueOf(mapaValoresExcel.get("2-3"))).append(numIde).toString();
								// Groups are rebuilt from the current list for every row. Lines
								// whose cotizante has no row in the map are never written.
								Map<String, List<LineaRegistroTipo2>> lineasRegistroTipoAGroupByCotizante = lineasFaltantes.stream().collect(Collectors.groupingBy(lrt2 -> new StringBuilder(String.valueOf(lrt2.getTipoDocumento())).append(lrt2.getNumeroDocumento()).toString()));
								
								if(lineasRegistroTipoAGroupByCotizante!=null && lineasRegistroTipoAGroupByCotizante.size()>0){
									
									List<LineaRegistroTipo2> lineasDelMismoCotizante = lineasRegistroTipoAGroupByCotizante.get(llaveCotizante);
									
									if(lineasDelMismoCotizante!=null){
										for (LineaRegistroTipo2 lineaCotizante : lineasDelMismoCotizante) {
											// These lines take the next sequence value, like a
											// detail line.
											secuencia = secuencia +1;
											// The printed form of the line is its toString, taken
											// after the consecutive has been set on it.
											lineaCotizante.setConsecutivo(Integer.parseInt(new StringBuilder(String.valueOf(secuencia)).toString()));
											printWriter.println(lineaCotizante.toString());
										}
										// Se imprimen una sola vez, antes de la primera fila del cotizante.
										lineasFaltantes.removeAll(lineasDelMismoCotizante);
									}
								}
							}
							
							// Each detail line starts with these two constants, before any layout
							// field.
							printWriter.print(Constantes.CERO);
							printWriter.print(Constantes.REGISTRO_TIPO_DOS);
							
							//Ingresando campos del detalle plano a plano
							Iterator iterator4= lstEstructuraReg2Archivo.iterator();
							while(iterator4.hasNext()) {
								
								EstructuraCampo lCampo = (EstructuraCampo) iterator4.next();
								
								String lvalor="";
								
								//Obteniendo valor del campo
								if(mapaValoresExcel.get(lCampo.getIdentificador())!=null){
									lvalor = mapaValoresExcel.get(lCampo.getIdentificador());
									
								}
								
								// Field 2-2 always takes the next sequence value, replacing
								// anything read from the sheet.
								if(lCampo.getIdentificador().equals("2-2")){
									secuencia = secuencia +1;
									lvalor = new StringBuilder(String.valueOf(secuencia)).toString();
								}
								
								if(lvalor != null){
									// lvalor is never null here, so every field, empty or not,
									// goes through obtenerFormatoReg2.
									lvalor =obtenerFormatoReg2(lvalor,lCampo);
								}
								
								//Llenando espacios en blanco o ceros segun corresponda
								lvalor = llenarEspacios(lvalor,lCampo);
								printWriter.print(lvalor);
							}//Fin while(iterator4.hasNext()) 
							
							printWriter.println();
						}
						
						// Success: the result carries the .txt path and the D7 kind, 0 for a
						// regular workbook.
						resultadoCargueExcel.setResultado(rutaArchivoTxt);
						resultadoCargueExcel.setTipoArchivoExcelN(tipoArchivoN);
						return resultadoCargueExcel;
						
					}//Fin if(lstEstructuraExcelReg1!=null && lstEstructuraExcelReg1.size()>0 )
					
					// Reached only when one of the two layouts is missing or empty.
					resultadoCargueExcel.setResultado(new StringBuilder("Error generando el archivo, no se encontro parametrizacion para el nit ").append(preRegistro.getPreNumide()).append(" sucursal ").append(preRegistro.getPreSucursal()).toString());
				}
				else{
					resultadoCargueExcel.setResultado("Error generando el reporte, la ruta no es valida");
				}
			}
			else{
				resultadoCargueExcel.setResultado("Error generando el reporte, la ruta esta vacia");
			}

		}catch (Exception e){
			// Any unexpected failure, including null cells or rows and unparsable numbers,
			// replaces the message with this generic text.
			resultadoCargueExcel.setResultado("Error generando el archivo ");
			e.printStackTrace();
		}finally{
	    	try {
				// Closing flushes buffered output to disk. When the path was null, writer is still
				// null and the catch below absorbs the failure.
				writer.close();
				printWriter.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
	    }

		return resultadoCargueExcel;
	}
	
	/**
	 * Applies only to D7 = 3 workbooks: every non-empty row marked C in 2-22 must have a cotizante
	 * type 2-5 of 57 or 59 after integer formatting (e.g. "57.0" passes). The method returns false
	 * at the first row that fails and true in every other case.
	 */
	private boolean esContratistasValido(Map<Integer, Object> mapaValoresExcelReg2, String estrucArchivoN) {
		
		if(!estrucArchivoN.equals("NO")) {
			return true;
			
		} else {
			List<String> lstCotizantesInd = Arrays.asList("57", "59");

			NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);

			for (Map.Entry<Integer, Object> e : mapaValoresExcelReg2.entrySet()) {
				@SuppressWarnings("unchecked")
				Map<String, String> mapaValores = (Map<String, String>) e.getValue();
				if (mapaValores != null && !mapaValores.isEmpty()) {
					// A row without 2-5 or 2-22 throws here, and that ends in the generic error of
					// generarArchivo.
					boolean tipoCot = !lstCotizantesInd.contains(formatter.format(new Double(mapaValores.get("2-5"))));
					boolean lineaC = mapaValores.get("2-22").equals("C");

					if (tipoCot && lineaC) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Número de documento de un cotizante (2-4): una celda numérica queda como entero (12345678.0 da
	 * "12345678") y un documento que no es un número (pasaporte AB123456) queda como está escrito.
	 */
	private String numeroDocumento(String numero) {
		try{
			// null input is not handled here; only NumberFormatException leads to the fallback.
			return formatter.format(new Double(numero));
		}catch(NumberFormatException e){
			return numero;
		}
	}

	/**
	 * Renumbers the detail rows so each cotizante's lines sit together. Rows are grouped by 2-3
	 * plus the formatted 2-4, and keys are assigned from 10 upward. Within a group of n lines,
	 * non-C lines take slots counting up from the group start and C lines take slots counting down
	 * from start+n-1. For example, a group of [normal, C] starting at 10 gives key 10 for the normal
	 * line and key 11 for the C line.
	 */
	private Map<Integer, Object> ordenarMapa(Map<Integer, Object> mapaValoresExcelReg2) {
		// Groups are kept in a HashMap, so the order of cotizante groups follows hash order rather
		// than sheet order; the order inside a group follows the iteration order of the input map.
		HashMap<String, List<Map<String, String>>> mapaCotizantes = new HashMap<String, List<Map<String, String>>>();
		HashMap<Integer,Object> mapaFinal = new HashMap<Integer, Object>();
	
		//Obteniendo mapa de cotizantes del excel
		mapaValoresExcelReg2.entrySet().stream().filter(map -> !((Map<String, String>) map.getValue()).isEmpty()).forEach((map) -> {
			@SuppressWarnings("unchecked")
			Map<String, String> mapaValoresExcel = (Map<String, String>) map.getValue();
			
			String numIdeCotizante = numeroDocumento(mapaValoresExcel.get("2-4").toString());
			String llaveCotizante = new StringBuilder(String.valueOf(mapaValoresExcel.get("2-3"))).append(numIdeCotizante).toString();
			List<Map<String, String>> lst = new ArrayList<Map<String, String>>();
			
			if (mapaCotizantes.containsKey(llaveCotizante)) {
				lst = mapaCotizantes.get(llaveCotizante);
			}
			
			lst.add(mapaValoresExcel);
			mapaCotizantes.put(llaveCotizante, lst);
		});
		
		//Reordenando mapa de cotizantes, se ubicaran las lineas C debajo de la fila 10
		
		int fila = 10;
		for (List<Map<String, String>> v : mapaCotizantes.values()) {
			int count = fila + v.size() - 1;
			int inicio = fila;

			for (Map<String, String> l : v) {
				String tipoVTE = l.get("2-22");

				// Every line in a group must carry 2-22; a missing value fails here.
				if (tipoVTE.equals("C")) {
					mapaFinal.put(count, l);
					count = count - 1;
				} else {
					mapaFinal.put(inicio, l);
					inicio++;
				}

				fila = fila + 1;
			}
		}

		// Sorted by key into a LinkedHashMap. Duplicate keys cannot occur, because the ranges of
		// the groups do not overlap.
		return mapaFinal.entrySet().stream().sorted((e1, e2) -> e1.getKey().compareTo(e2.getKey()))
		        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));
	}

	/**
	 * Metodo que buscara los cotizantes de la planilla origen que no se encontraron en el excel
	 * Estos seran colocados en el registro 2 como lineas C
	 * @param mapaCotizante
	 * @param mapaExcel
	 * @param tipoArchivo 
	 * @return
	 */
	private ResultadoPlanillaOriginalVO mergeExcelVsPlanillaOrigen(Map<String, Object> mapaCotizante, Map<Integer, Object> mapaExcel, int tipoArchivo){
		
		// lineasC collects leftover paid lines, lstNoEncontrados collects unmatched cotizante
		// keys, and lstPorCotizante collects cotizantes matched only by person.
		List<LineaRegistroTipo2> lineasC = new ArrayList<LineaRegistroTipo2>();
		List<String> lstNoEncontrados = new ArrayList<String>();
		// A one-element array so the lambda below can set the flag; a local boolean cannot be
		// assigned inside a lambda.
		boolean[] hayCoincidenciaExacta = {false};
		List<String> lstPorCotizante = new ArrayList<String>();
		ResultadoPlanillaOriginalVO resultado = new ResultadoPlanillaOriginalVO();
		
		//Agregando campos desde el excel a la planilla origen
		mapaExcel.entrySet().stream().filter(mapa -> ((Map<String, String>)mapa.getValue()).get("2-4")!=null && !((Map<String, String>)mapa.getValue()).get("2-4").equals("")).forEach((map1) -> {
			
			// Only rows with a non-empty 2-4 are matched; other rows keep their values untouched.
			Map<String, String> mapaCampos = (Map<String, String>) map1.getValue();
						
			NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);
			// The cotizante key is the type plus the normalized number, e.g. type "CC" and
			// "12345678.0" give "CC12345678".
			String numIdeEmp = numeroDocumento(mapaCampos.get("2-4"));
			String empleado = new StringBuilder(String.valueOf(mapaCampos.get("2-3"))).append(numIdeEmp).toString();
			
			// The match key appends these fields in a fixed order, with a blank field written as
			// one space, or as "0" for 2-30, so keys line up position by position with the ones
			// built for the paid lines.
			String key = new StringBuilder(String.valueOf(empleado))
			.append((mapaCampos.get("2-15")!=null && !mapaCampos.get("2-15").equals("") ? mapaCampos.get("2-15"):" "))
			.append((mapaCampos.get("2-16")!=null && !mapaCampos.get("2-16").equals("") ? mapaCampos.get("2-16"):" "))
			.append((mapaCampos.get("2-21")!=null && !mapaCampos.get("2-21").equals("") ? mapaCampos.get("2-21"):" "))
			.append((mapaCampos.get("2-23")!=null && !mapaCampos.get("2-23").equals("") ? mapaCampos.get("2-23"):" "))
			.append((mapaCampos.get("2-24")!=null && !mapaCampos.get("2-24").equals("") ? mapaCampos.get("2-24"):" "))
			.append((mapaCampos.get("2-25")!=null && !mapaCampos.get("2-25").equals("") ? mapaCampos.get("2-25"):" "))
			.append((mapaCampos.get("2-26")!=null && !mapaCampos.get("2-26").equals("") ? mapaCampos.get("2-26"):" "))
			.append((mapaCampos.get("2-27")!=null && !mapaCampos.get("2-27").equals("") ? mapaCampos.get("2-27"):" "))
			.append((mapaCampos.get("2-29")!=null && !mapaCampos.get("2-29").equals("") ? mapaCampos.get("2-29"):" "))
			.append((mapaCampos.get("2-30")!=null && !mapaCampos.get("2-30").equals("") ? mapaCampos.get("2-30"):"0")).toString();
			// Blank day cells count as 0; numeric text is formatted through FORMATO_ENTERO before
			// becoming a long.
			long diasAfp = (mapaCampos.get("2-36")!=null && !mapaCampos.get("2-36").trim().equals("") ? (new Long(formatter.format(new Double(mapaCampos.get("2-36"))))):0);
			long diasEps = (mapaCampos.get("2-37")!=null && !mapaCampos.get("2-37").trim().equals("") ? (new Long(formatter.format(new Double(mapaCampos.get("2-37"))))):0);
			long diasCcf = (mapaCampos.get("2-39")!=null && !mapaCampos.get("2-39").trim().equals("") ? (new Long(formatter.format(new Double(mapaCampos.get("2-39"))))):0);
			long diasArl = (mapaCampos.get("2-38")!=null && !mapaCampos.get("2-38").trim().equals("") ? (new Long(formatter.format(new Double(mapaCampos.get("2-38"))))):0);	

			boolean porCotizante=false;
			
			// The match key ends with four day values, in AFP, EPS, CCF and ARL order. Each
			// position uses its own subsystem's days when greater than 0 and otherwise falls back
			// in a fixed order. For example, AFP 30, EPS 0, CCF 30, ARL 0 gives "30" + "30" (EPS
			// falls back to AFP) + "30" + "30" (ARL falls back to CCF), which is "30-30-30-30". It is
			// 0-0-0-0 only when all four are 0. Los días van separados por "-", como en la llave de
			// EstructuraArchivoExcelHelper.obtenerUltimaPlanillaPaga.
			String dias = new StringBuilder(String.valueOf((diasAfp>0 ? diasAfp:(diasEps>0 ? diasEps:(diasCcf>0 ? diasCcf: (diasArl>0 ? diasArl:0)))))).toString();
			
			dias = new StringBuilder(String.valueOf(dias)).append("-").append((diasEps>0 ?diasEps:(diasAfp>0 ? diasAfp:(diasCcf>0 ? diasCcf: (diasArl>0 ? diasArl:0))))).toString();
			dias = new StringBuilder(String.valueOf(dias)).append("-").append((diasCcf>0 ?diasCcf:(diasEps>0 ?diasEps:(diasAfp>0 ? diasAfp: (diasArl>0 ? diasArl:0))))).toString();
			dias = new StringBuilder(String.valueOf(dias)).append("-").append((diasArl>0 ?diasArl:(diasCcf>0? diasCcf: (diasEps>0 ?diasEps:(diasAfp>0 ? diasAfp:0))))).toString();
			
			// The full key is the field part followed by the four day values.
			key = new StringBuilder(String.valueOf(key)).append(dias).toString();
			
			LineaRegistroTipo2 linea =null;
			// An exact match removes both the detailed entry and the per-person entry, so the paid
			// line is not reused and does not return as a leftover C line. A per-person match
			// leaves the entry in place and records the cotizante instead.
			if(mapaCotizante.containsKey(key)){
				linea = (LineaRegistroTipo2) mapaCotizante.get(key);
				mapaCotizante.remove(key);
				mapaCotizante.remove(empleado);
			}else if(mapaCotizante.containsKey(empleado)){
				linea = (LineaRegistroTipo2) mapaCotizante.get(empleado);
				porCotizante = true;
				lstPorCotizante.add(empleado);
			}
			
			//Si la linea encontro una coincidencia en la planilla origen
			if(linea!=null){
				
				// An exact match is noted here. The entries still left in mapaCotizante are
				// appended as C lines once every row has been processed.
				if(!porCotizante){
					hayCoincidenciaExacta[0] = true;
				}
				
				//Actualizando Bases de cotizacion si se trata de un archivo excel N
				if(tipoArchivo==1){
					
					// Only for D7 = 1: each IBC in the sheet that is neither blank nor "0.0" is
					// added to the paid line's IBC. Example: a sheet 2-42 of 200000 and a paid AFP
					// IBC of 1000000 give "1200000".
					if(mapaCampos.get("2-42")!=null && !mapaCampos.get("2-42").equals("") && !mapaCampos.get("2-42").equals("0.0")){
						long ibcAfp = new Long(formatter.format(new Double(mapaCampos.get("2-42"))));
						mapaCampos.put("2-42", new StringBuilder(String.valueOf((ibcAfp+linea.getIbcAfp()))).toString());
					}
					if(mapaCampos.get("2-43")!=null && !mapaCampos.get("2-43").equals("") && !mapaCampos.get("2-43").equals("0.0")){
						long ibcEps = new Long(formatter.format(new Double(mapaCampos.get("2-43"))));
						mapaCampos.put("2-43", new StringBuilder(String.valueOf((ibcEps+linea.getIbcEps()))).toString());
					}
					if(mapaCampos.get("2-44")!=null && !mapaCampos.get("2-44").equals("") && !mapaCampos.get("2-44").equals("0.0")){
						long ibcArl = new Long(formatter.format(new Double(mapaCampos.get("2-44"))));
						mapaCampos.put("2-44", new StringBuilder(String.valueOf((ibcArl+linea.getIbcArp()))).toString());
					}
					if(mapaCampos.get("2-45")!=null && !mapaCampos.get("2-45").equals("") && !mapaCampos.get("2-45").equals("0.0")){
						long ibcCcf = new Long(formatter.format(new Double(mapaCampos.get("2-45"))));
						mapaCampos.put("2-45", new StringBuilder(String.valueOf((ibcCcf+linea.getIbcCcf()))).toString());
					}
					if(mapaCampos.get("2-93")!=null && !mapaCampos.get("2-93").equals("") && !mapaCampos.get("2-93").equals("0.0")){
						long ibcOtrosPara = new Long(formatter.format(new Double(mapaCampos.get("2-93"))));
						mapaCampos.put("2-93", new StringBuilder(String.valueOf((ibcOtrosPara+linea.getIbcOtrosParafiscales()))).toString());
					}
				}
				
				// A blank or SINEPS EPS code copies the whole EPS block from the paid line,
				// overwriting any 2-43 sum computed above; the AFP, ARL and CCF blocks below
				// follow the same pattern.
				if(mapaCampos.get("2-33")==null || mapaCampos.get("2-33").equals("") || mapaCampos.get("2-33").equals("SINEPS")){
					mapaCampos.put("2-33", linea.getEps());
					mapaCampos.put("2-37", new StringBuilder(String.valueOf(linea.getDiasEps())).toString());
					mapaCampos.put("2-43", new StringBuilder(String.valueOf(linea.getIbcEps())).toString());
					mapaCampos.put("2-54", new StringBuilder(String.valueOf(linea.getTarifaEps())).toString());
					mapaCampos.put("2-56", new StringBuilder(String.valueOf(linea.getValorUPCAdicional())).toString());
					mapaCampos.put("2-55", new StringBuilder(String.valueOf(linea.getCotizacionObligatoriaEps())).toString());
					
				}
				if(mapaCampos.get("2-31")==null || mapaCampos.get("2-31").equals("") || mapaCampos.get("2-31").equals("SINAFP")){
					mapaCampos.put("2-31", linea.getAfp());
					mapaCampos.put("2-36", new StringBuilder(String.valueOf(linea.getDiasAfp())).toString());
					mapaCampos.put("2-42", new StringBuilder(String.valueOf(linea.getIbcAfp())).toString());
					mapaCampos.put("2-47", new StringBuilder(String.valueOf(linea.getCotizacionObligatoriaAfp())).toString());
					mapaCampos.put("2-46", new StringBuilder(String.valueOf(linea.getTarifaAfp())).toString());
					mapaCampos.put("2-51", new StringBuilder(String.valueOf(linea.getAportesFSPsolidaridad())).toString());
					mapaCampos.put("2-52", new StringBuilder(String.valueOf(linea.getAportesFSPsubsistencia())).toString());
				}
				// The ARL block is copied only when both the ARL days and the ARL IBC are blank or
				// "0.0".
				if((mapaCampos.get("2-38")==null || mapaCampos.get("2-38").equals("") || mapaCampos.get("2-38").equals("0.0")) && (mapaCampos.get("2-44")==null || mapaCampos.get("2-44").equals("") || mapaCampos.get("2-44").equals("0.0"))){
					mapaCampos.put("2-75", linea.getCodigoARLResolucion2087());
					mapaCampos.put("2-38", new StringBuilder(String.valueOf(linea.getDiasArp())).toString());
					mapaCampos.put("2-44", new StringBuilder(String.valueOf(linea.getIbcArp())).toString());
					mapaCampos.put("2-63", new StringBuilder(String.valueOf(linea.getCotizacionObligatoriaArp())).toString());
					mapaCampos.put("2-61", new StringBuilder(String.valueOf(linea.getTarifaArp())).toString());
					mapaCampos.put("2-62", new StringBuilder(String.valueOf(linea.getCodigoCT())).toString());
					
				}
				if(mapaCampos.get("2-35")==null || mapaCampos.get("2-35").equals("") || mapaCampos.get("2-35").equals("SINCCF")){
					mapaCampos.put("2-35", linea.getCcf());
					mapaCampos.put("2-39", new StringBuilder(String.valueOf(linea.getDiasccf())).toString());
					mapaCampos.put("2-45", new StringBuilder(String.valueOf(linea.getIbcCcf())).toString());
					mapaCampos.put("2-65", new StringBuilder(String.valueOf(linea.getAporteCCF())).toString());
					mapaCampos.put("2-64", new StringBuilder(String.valueOf(linea.getTarifaCCF())).toString());
				}
				
				// The parafiscal IBC decides whether to look at the tariffs at all; each tariff
				// and contribution pair is then copied only when its own tariff is blank or "0.0".
				if(mapaCampos.get("2-93")==null || mapaCampos.get("2-93").equals("") || mapaCampos.get("2-93").equals("0.0")){
					mapaCampos.put("2-93", new StringBuilder(String.valueOf(linea.getIbcOtrosParafiscales())).toString());
					
					if(mapaCampos.get("2-66")==null || mapaCampos.get("2-66").equals("") || mapaCampos.get("2-66").equals("0.0")){
						mapaCampos.put("2-66", new StringBuilder(String.valueOf(linea.getTarifaSENA())).toString());
						mapaCampos.put("2-67", new StringBuilder(String.valueOf(linea.getAporteSENA())).toString());
					}
					if(mapaCampos.get("2-68")==null || mapaCampos.get("2-68").equals("") || mapaCampos.get("2-68").equals("0.0")){
						mapaCampos.put("2-68", new StringBuilder(String.valueOf(linea.getTarifaICBF())).toString());
						mapaCampos.put("2-69", new StringBuilder(String.valueOf(linea.getAporteICBF())).toString());
					}
					
					if(mapaCampos.get("2-70")==null || mapaCampos.get("2-70").equals("") || mapaCampos.get("2-70").equals("0.0")){
						mapaCampos.put("2-70", new StringBuilder(String.valueOf(linea.getTarifaESAP())).toString());
						mapaCampos.put("2-71", new StringBuilder(String.valueOf(linea.getAporteESAP())).toString());
					}
					
					if(mapaCampos.get("2-72")==null || mapaCampos.get("2-72").equals("") || mapaCampos.get("2-72").equals("0.0")){
						mapaCampos.put("2-72", new StringBuilder(String.valueOf(linea.getTarifaMEN())).toString());
						mapaCampos.put("2-73", new StringBuilder(String.valueOf(linea.getAporteMEN())).toString());
					}
				}
				// Every matched row is marked as correction C and takes the paid line's 2-74,
				// salary and names, whatever the sheet held.
				mapaCampos.put("2-22", "C");
				mapaCampos.put("2-74", new StringBuilder(String.valueOf(linea.getExoParafSalud())).toString());
				
				mapaCampos.put("2-40", new StringBuilder(String.valueOf(linea.getSalarioBasico())).toString());
				
				mapaCampos.put("2-13", linea.getPrimerNombre());
				mapaCampos.put("2-14", linea.getSegundoNombre());
				mapaCampos.put("2-11", linea.getPrimerApellido());
				mapaCampos.put("2-12", linea.getSegundoApellido());
								
			}else{
				// Any entry here makes generarArchivo stop and list the unmatched cotizantes.
				lstNoEncontrados.add(empleado);
			}
		});

		// After any exact match, every entry still left in mapaCotizante is marked with
		// correction 'C' and appended to lineasC. This includes entries of other cotizantes.
		if(hayCoincidenciaExacta[0]){
			mapaCotizante.forEach((k,v) -> {
				LineaRegistroTipo2 lineaRestante = (LineaRegistroTipo2) v;
				// Un cotizante que el libro corrigió por empleado ya tiene su línea C.
				if(!lstPorCotizante.contains(lineaRestante.getTipoDocumento()+lineaRestante.getNumeroDocumento())){
					lineaRestante.setCorrecciones("C".toCharArray()[0]);
					lineasC.add(lineaRestante);
				}
			});
		}

		// lineasC stays empty when no row matched exactly, even if paid lines remain.
		resultado.setCotizanteNoEncontrados(lstNoEncontrados);
		resultado.setLineasCFaltantes(lineasC);
		return resultado;
	}
	
	/**
     * Carga los mapas de datos para el identificador de campo
     * @param helper
     * @param tipoIde
     * @param numIde
     * @param sucursal
     * @param pConexion
     */
	private static void cargarMapas(EstructuraArchivoExcelHelper helper, String tipoIde, String numIde, String sucursal , Connection pConexion){
		
		// The key concatenation must match keyEmp in generarArchivo.
		String key = new StringBuilder(String.valueOf(tipoIde)).append(numIde).append(sucursal).toString();
		
		// Both caches are recreated together, so neither can be used without the other.
		if(mapaEstructuraExcelReg1==null || mapaEstructuraExcelReg2 == null){
			mapaEstructuraExcelReg1 = new HashMap<String, List<EstructuraArchivoExcelVO>>();
			mapaEstructuraExcelReg2 = new HashMap<String, List<EstructuraArchivoExcelVO>>();
		}
		
		// containsKey is checked rather than the value, so a layout that came back empty or null
		// is queried only once and that answer is reused.
		if (!mapaEstructuraExcelReg1.containsKey(key)) {
			List<EstructuraArchivoExcelVO> lstEstructuraExcelReg1 = helper.obtenerEstructuraArchivoExcel(1, tipoIde, numIde, sucursal, pConexion);
			mapaEstructuraExcelReg1.put(key, lstEstructuraExcelReg1);
		}
		
		if (!mapaEstructuraExcelReg2.containsKey(key)) {
			List<EstructuraArchivoExcelVO> lstEstructuraExcelReg2 = helper.obtenerEstructuraArchivoExcel(2, tipoIde, numIde, sucursal, pConexion);
			mapaEstructuraExcelReg2.put(key, lstEstructuraExcelReg2);
		}
		
		// The output layouts and tipoRegistro do not depend on the key; they are loaded by the
		// first call only.
		if (lstEstructuraReg1Archivo == null) {
			lstEstructuraReg1Archivo = helper.obtenerEstructuraCampo(1, pConexion);
		}
		
		if (lstEstructuraReg2Archivo == null) {
			lstEstructuraReg2Archivo = helper.obtenerEstructuraCampo(2, pConexion);
		}
		
		if(tipoRegistro == null){
			tipoRegistro= helper.getTipoRegistro(pConexion);
			// Attaches the detail output layout to tipoRegistro, so both use the same field list.
			tipoRegistro.setCampos(lstEstructuraReg2Archivo);
		}
	}
	
	/**Obtiene el tipo de archivo excel N indicado en la celda D7, 0 si no lo es
	 * @param pRutaArchivo
	 * @return
	 */
	private int archivoExcelN(String pRutaArchivo){
		
		// Reads cell D7 (row index 6, column index 3) of the first sheet and returns its integer
		// value, or 0 when it is missing or not numeric.
		int tipoArchivo = 0;
		
		try{
			

            //Obteniendo informacion del archivo excel
            FileInputStream fileInputStream = new FileInputStream(pRutaArchivo);    
            POIFSFileSystem fsFileSystem = new POIFSFileSystem(fileInputStream);
            HSSFWorkbook  workBook = new HSSFWorkbook(fsFileSystem);
            HSSFSheet hssfSheet = workBook.getSheetAt(0);    
            HSSFRow hssfRow = hssfSheet.getRow(6);
            HSSFCell cell = hssfRow.getCell(3);
            
            if (cell != null && !cell.equals("") ){
            	
            	NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);
                // Text such as "1.0" becomes 1. Non-numeric text throws NumberFormatException and
                // gives 0; a missing row 7 fails, the failure is printed, and 0 is returned.
                tipoArchivo = Integer.parseInt(formatter.format(new Double(cell.toString())));
            }
            
            workBook.close();
                       
		}catch(NumberFormatException n){
			tipoArchivo=0;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return tipoArchivo;
	}
	
	

	/** Metodo que pone la cadena en el campo excel al tamano requerido
     * Si el tamano del archivo es menor llena el campo con ceros o blancos
     * que es el caso de los valores numericos
     * @pValor cadena de valor tomada del campo origen
     * @pEstructura campo de la estructura de plano
     * @return valor exacto para el campo plano
     * */
    private String llenarEspacios(String pValor, EstructuraCampo pEstructura)
    {
        // Width is posFinal minus posInicial. Example with width 5 and value "42": type N or field
        // 2-9 gives "00042", type D gives "42000", any other type gives "42   ". Values at or over
        // the width come back unchanged, not truncated, and null is treated as "".
        String lCampo = "";
        String lValor = "";
        
        try{    
            if(pValor!=null){
                lValor = pValor;
            }

            Integer lTamanoValor = lValor.length();
            Integer lTamanoLinea = pEstructura.getPosFinal() - pEstructura.getPosInicial();
            Integer lRestante =  lTamanoLinea - lTamanoValor ;
            
            if(lRestante > 0)
            {
                if(pEstructura.getTipoCampo().equals("N") || pEstructura.getIdentificador().equals("2-9")){//Campo numerico agregar 0´s al tamano sobrante
                    for(int i = 0; i< lRestante;i++)
                    {
                        lCampo = lCampo + "0" ;
                    }

                    lCampo += lValor;

                    return lCampo;
                }
                else if(pEstructura.getTipoCampo().equals("D")){//Al decimal se agregan ceros a la derecha
                    lCampo += lValor;

                    for(int i = 0; i< lRestante;i++)
                        lCampo = lCampo +  "0";

                    return lCampo;
                }
                else if(!pEstructura.getIdentificador().equals("2-9")){//campo alfanuemerico agregar espacios en blanco al tamano sobrante
                    lCampo = lValor;

                    for(int i = 0; i< lRestante; i++)
                        lCampo = lCampo + " ";

                    return lCampo;
                }
            }
            else{
                lCampo = lValor;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        
        return lCampo;
    }//Fin llenarEspacios
    
    /** Metodo que retorna el valor del excel en el formato adecuado
     *   para ser registrado en el plano plano.
     * @pValor cadena de valor tomada del campo origen
     * @pEstructura campo de la estructura de plano
     * @return campo del plano con su formato respectivo
     */
    private String obtenerFormatoReg1(String pValor, EstructuraCampo pEstructura,String key){
        
    	// key is the layout search identity (tipoIdeBusqueda). Non-empty values are converted by
    	// field type or id; empty values are filled from the pre-registration or from fixed
    	// values. Formatting failures fall back to the raw text, and any other failure returns the
    	// value as it stands at that point.
    	String lNumeroFormato = pValor;

        try{
            if(!pValor.equals("")){
                    
            	try{
            		
	                if(pEstructura.getTipoCampo().equals("D")){
	
	                    NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_DECIMAL);
	                    // D and N values are formatted as numbers; non-numeric text reaches the
	                    // NumberFormatException catch and is kept as written.
	                    lNumeroFormato = formatter.format(new Double(pValor));
	                }
	                else if(pEstructura.getTipoCampo().equals("N")){
	                	
	                    NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);
	                    lNumeroFormato = formatter.format(new Double(pValor));
	                }	                
	                else{
	                	
	                	// A value equal to CODIGO_CERO becomes "". The branches below still run,
	                	// and any later number formatting of "" fails and keeps "".
	                	if(pValor.equals(Constantes.CODIGO_CERO.toString())){	                		
	                		pValor="";
	                		lNumeroFormato=pValor;
	                	}
	                	
	                	if(pEstructura.getIdentificador().equals("1-14")){		                		
	                		
	                        EstructuraArchivoExcelHelper helper = new EstructuraArchivoExcelHelper();
	                        
	    					//Obteniendo codigo prestadora
	                		String codigoArp = helper.obtenerCodigoPrestadora(pValor,conexion);                		
	                		
	                		if(codigoArp!=null && !codigoArp.equals("")){
	                			lNumeroFormato = codigoArp;
	                		}else{
	                			lNumeroFormato=preRegistro.getPreArp();
	                		}
	                	}
	                	else if (pEstructura.getIdentificador().equals("1-15")){
	                		
	                		// Month names turn into a current-year period only for regular
	                		// planillas (not X, not N) that use their own layout; numeric or
	                		// already-built periods pass through.
	                		if(!NumerosUtils.isNumeric(pValor) && !tipoPlanilla.equals("X") && !tipoPlanilla.equals("N") && !key.equals("ALL")){
	                			lNumeroFormato = obtenerPeriodo(pValor);
	                			
	                		}else{
	                			lNumeroFormato=pValor;
	                		}
	                	}
	                	
	                	else if (pEstructura.getIdentificador().equals("1-16")){

	                		if(!NumerosUtils.isNumeric(pValor) && !tipoPlanilla.equals("X") && !tipoPlanilla.equals("N") && !key.equals("ALL")){
	                			lNumeroFormato = obtenerPeriodo(pValor);
	                			
	                		}else{
	                			lNumeroFormato=pValor;
	                		}
	                	}
	                	else if(pEstructura.getIdentificador().equals("1-10")){
	                		
	                		if(!pValor.equals(""))
	                        {
	                            lNumeroFormato = obtenerFechaValida(pValor);
	                        }
	                	}
	                    else if(pEstructura.getIdentificador().equals("1-12")){//numero de sucursal sin la parte decimal
	                        	                        	
	                        // Drops the ".0" that a numeric cell shows, e.g. "3.0" gives "3".
	                        lNumeroFormato = pValor.replace(".0", "");
	                    }else{
	                    	// Any other alphanumeric header field is formatted as an integer when
	                    	// numeric, and kept as written otherwise.
	                    	NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);
		                    lNumeroFormato = formatter.format(new Double(pValor));
	                    }
	                }
	                
            	}catch(NumberFormatException e)
                {
                    lNumeroFormato = pValor;
                }
            }else{//No paso ningun valor recuperamos el de planta
                // Header fields left empty by the sheet are filled from the pre-registration or
                // with fixed values; ids not listed here stay "".
                if(pEstructura.getIdentificador().equals("1-4")){
                    lNumeroFormato = StringUtils.motrar(preRegistro.getPreNombre());
                }
                else if(pEstructura.getIdentificador().equals("1-6")){
                    lNumeroFormato = preRegistro.getPreNumide();
                }
                else if(pEstructura.getIdentificador().equals("1-7")){
                    lNumeroFormato = preRegistro.getPreDv();
                }
                else if(pEstructura.getIdentificador().equals("1-8")){
                	lNumeroFormato=tipoPlanilla;

                }else if(pEstructura.getIdentificador().equals("1-12")){//numero de sucursal
                    String lFormaPresentacion = preRegistro.getPreFormaPres();
                    // Forms of presentation U and C leave the sucursal number blank.
                    if(lFormaPresentacion != null && (lFormaPresentacion.equals("U") || lFormaPresentacion.equals("C")))//Si su valor es "U" o "C" no toma sucursal
                    {
                        lNumeroFormato = "";
                    }
                    else
                    {
                        lNumeroFormato = sucursal;
                    }
                }
                else if(pEstructura.getIdentificador().equals("1-13")){
                    if(preRegistro.getPreFormaPres().equals("D") || preRegistro.getPreFormaPres().equals("S"))//Si es division o subsidiaria toma nombre de sucursal
                    {
                        lNumeroFormato = preRegistro.getPreNomSucursal();
                    }
                    else
                    {
                        lNumeroFormato = "";
                    }
                }
                else if(pEstructura.getIdentificador().equals("1-11")){
                        lNumeroFormato = preRegistro.getPreFormaPres();
                }
                else if(pEstructura.getIdentificador().equals("1-21") && !tipoPlanilla.equals("X")){
                    lNumeroFormato = new Integer(TipoAportanteUtil.convertirActivos(preRegistro.getPreTipoAportante())).toString();
                }
                else if (pEstructura.getIdentificador().equals("1-22")){
                	lNumeroFormato="86";
                }
                else if (pEstructura.getIdentificador().equals("1-5")){
                    lNumeroFormato=preRegistro.getPreTipoide();
                }
                else if (pEstructura.getIdentificador().equals("1-3")){
                	lNumeroFormato=Constantes.UNO.toString();
                }
                else if (pEstructura.getIdentificador().equals("1-14")){
                    
                	// Planilla X for ARL writes SINARP instead of the pre-registration's ARP.
                	if(tipoPlanilla.equals("X") && subsistema.equals("ARL")){
                		lNumeroFormato = "SINARP";
                	}else{
                		lNumeroFormato=preRegistro.getPreArp();
                	}	
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return lNumeroFormato;
    }    
    
    /** Metodo que retorna el valor del excel en el formato adecuado
     *   para ser registrado en el plano plano.
     * @pValor cadena de valor tomada del campo origen
     * @pEstructura campo de la estructura de plano
     * @return campo del plano con su formato respectivo
     */
    private String obtenerFormatoReg2(String pValor, EstructuraCampo pEstructura){
        
    	// Non-empty values are converted by field type: D as a decimal with "," turned into ".",
    	// so the output uses a dot whatever the locale; N as an integer; F as a date. Other types
    	// are blanked when they equal CODIGO_CERO and otherwise formatted as integers when
    	// numeric.
    	String lNumeroFormato = pValor;
 
        try{
            if(!pValor.equals("")){
                        
            	try{
            		
            		if(pEstructura.getTipoCampo().equals("D")){

                        
                        NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_DECIMAL);
                        lNumeroFormato = formatter.format(new Double(pValor));
                        lNumeroFormato = lNumeroFormato.replace(",", ".");
                    }
                    else if(pEstructura.getTipoCampo().equals("N")){

                        NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);
                        lNumeroFormato = formatter.format(new Double(pValor));

                    }else if(pEstructura.getTipoCampo().equals("F")){
                        							
                    	lNumeroFormato = obtenerFechaValida(pValor);
                    	
                    }else{
                    	
                    	if(pValor.equals(Constantes.CODIGO_CERO.toString())){
	                		
	                		pValor="";
	                		lNumeroFormato=pValor;
	                	}else{
	                		NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);
	                        lNumeroFormato = formatter.format(new Double(pValor));
	                	}
                    }
            		
            	}catch(NumberFormatException e){
                    // Non-numeric text in a numeric or alphanumeric field is kept as written.
                    lNumeroFormato = pValor;
            		
                }
            	
            }else{
        		
            	// An empty D field becomes a formatted zero; other empty fields stay "" and
            	// llenarEspacios pads them.
            	if(pEstructura.getTipoCampo().equals("D")){
                    
                    NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_DECIMAL);
                    lNumeroFormato = formatter.format(new Double("0"));
                    lNumeroFormato = lNumeroFormato.replace(",", ".");
                }
        	}

        }catch(Exception e){
            e.printStackTrace();
        }
        return lNumeroFormato;
    }    
    

    /**Obtiene los campos correspondientes al registro tipo dos del plano
     * @param celda, celda de la fila recorrida del archivo excel
     * @param lEstructura, Es el campo segun la estructura
     * @return
     */
    private String verificarCamposReg2(Map<String, String> mapaValores,Cell celda, EstructuraArchivoExcelVO lEstructura,String tipoPlanilla, String subsistema, String tipoIdeBusqueda){
    	
    	// Returns "" when the cell was accepted, or an error message. Three regimes apply:
    	// planilla X with its own layout remaps cells to the subsystem's fields, the ALL layout
    	// flags 2-28, and every other case stores the cell text as it is.
    	String reporteGenerado = "";
		
    	//Agregando condicion de subsistema
    	if(celda != null){
			if(tipoPlanilla.equals("X") && !tipoIdeBusqueda.equals("ALL")){

				if(lEstructura.getIdCampo().equals("2-9")){//Departamento
					if(celda.toString().length()>2){
						// The message shows 2-4 only if the document column comes earlier in the
						// layout than this field; otherwise it shows null.
						reporteGenerado = new StringBuilder("Error generando el archivo, el departamento del aportante ").append(lMapaValoresExcel.get("2-4")).append(" no es valido").toString();
					}else{
						lMapaValoresExcel.put(lEstructura.getIdCampo(), celda.toString().toUpperCase().trim());
					}
				}
				else if(lEstructura.getIdCampo().equals("2-10")){
					if(celda.toString().length()>3){
						reporteGenerado = new StringBuilder("Error generando el archivo, el municipio del aportante ").append(lMapaValoresExcel.get("2-4")).append(" no es valido").toString();
					}else{
						lMapaValoresExcel.put(lEstructura.getIdCampo(), celda.toString().toUpperCase().trim());
					}
				}else if(lEstructura.getIdCampo().equals("2-11")){
					String nombres = celda.toString();
					nombres = limpiarTildes(nombres);
					// Two words fill 2-11 and 2-13; three fill 2-11, 2-12 and 2-13; four or more
					// fill 2-11 to 2-14 and drop the rest. One word is rejected.
					String[] nombresArray = nombres.split("\\s+");

					if(nombresArray != null && (nombresArray.length == 0 || nombresArray.length == 1)){
						reporteGenerado = new StringBuilder("Error generando el archivo, los nombres del aportante ").append(lMapaValoresExcel.get("2-4")).append(" no son validados").toString();
					}else{
						if(nombresArray.length==2){
							lMapaValoresExcel.put("2-11", nombresArray[0].toUpperCase().trim());
							lMapaValoresExcel.put("2-13", nombresArray[1].toUpperCase().trim());
						}else if(nombresArray.length==3){
							lMapaValoresExcel.put("2-11", nombresArray[0].toUpperCase().trim());
							lMapaValoresExcel.put("2-12", nombresArray[1].toUpperCase().trim());
							lMapaValoresExcel.put("2-13", nombresArray[2].toUpperCase().trim());
						}else{
							lMapaValoresExcel.put("2-11", nombresArray[0].toUpperCase().trim());
							lMapaValoresExcel.put("2-12", nombresArray[1].toUpperCase().trim());
							lMapaValoresExcel.put("2-13", nombresArray[2].toUpperCase().trim());
							lMapaValoresExcel.put("2-14", nombresArray[3].toUpperCase().trim());
						}
					}

				}else if(lEstructura.getIdCampo().equals("2-31") || lEstructura.getIdCampo().equals("2-33") || lEstructura.getIdCampo().equals("2-35")){

					// When the cell holds two or more words, the second word is the code, e.g. "X
					// Y" gives "Y"; otherwise the whole text is used. ARL, SENA and ICBF store no
					// code.
					String[] codigoArray = celda.toString().split("\\s+");
					String codigo = celda.toString();

					if(codigoArray != null && codigoArray.length>=2){
						codigo=codigoArray[1];
					}

					if(subsistema.equals("AFP") || subsistema.equals("FSP")){
						lMapaValoresExcel.put("2-31", codigo.toUpperCase().trim());
					}else if(subsistema.equals("EPS")){
						lMapaValoresExcel.put("2-33", codigo.toUpperCase().trim());

					}else if(subsistema.equals("CCF")){
						lMapaValoresExcel.put("2-35", codigo.toUpperCase().trim());
					}

				}else if(lEstructura.getIdCampo().equals("2-36") || lEstructura.getIdCampo().equals("2-37") || lEstructura.getIdCampo().equals("2-38") || lEstructura.getIdCampo().equals("2-39")){

					// Days go to the subsystem's own field; ARL goes to 2-38, and CCF, SENA and
					// ICBF go to 2-39.
					if(subsistema.equals("AFP") || subsistema.equals("FSP")){
						lMapaValoresExcel.put("2-36", celda.toString());
					}else if(subsistema.equals("EPS")){
						lMapaValoresExcel.put("2-37", celda.toString());

					}else if(subsistema.equals("ARL")){
						lMapaValoresExcel.put("2-38", celda.toString());
					}else{
						lMapaValoresExcel.put("2-39", celda.toString());
					}
				}else if(lEstructura.getIdCampo().equals("2-46") || lEstructura.getIdCampo().equals("2-54") || lEstructura.getIdCampo().equals("2-61") || lEstructura.getIdCampo().equals("2-64")){

					if(!celda.toString().equals("")){
						
						double tarifa = 0;
						String tarifaString = celda.toString();
						
						// A percentage is divided by 100, e.g. "12.5%" gives 0.125, while "0.04"
						// stays 0.04. Text that is not a number throws and ends in the generic
						// error.
						if(tarifaString.contains("%")){
							String[] arreglo=tarifaString.split("%");
							
							if(arreglo.length>0){
								tarifaString=arreglo[0];
							}
							
							tarifa = Double.valueOf(tarifaString);
							tarifa = tarifa/100.0;
						}else{
							tarifa = Double.valueOf(tarifaString);
						}
						
						
						
						// Only AFP, EPS, ARL and CCF store a tariff; FSP, SENA and ICBF accept the
						// cell but store nothing.
						if(subsistema.equals("AFP")){
							lMapaValoresExcel.put("2-46", new StringBuilder(String.valueOf(tarifa)).toString());
	
						}else if(subsistema.equals("EPS")){
							lMapaValoresExcel.put("2-54", new StringBuilder(String.valueOf(tarifa)).toString());
	
						}else if(subsistema.equals("ARL")){
							lMapaValoresExcel.put("2-61", new StringBuilder(String.valueOf(tarifa)).toString());
	
						}else if(subsistema.equals("CCF")){
							lMapaValoresExcel.put("2-64", new StringBuilder(String.valueOf(tarifa)).toString());
						}
						
					}else{
						
						// An empty tariff is an error for every subsystem except FSP.
						if(!subsistema.equals("FSP")){
							reporteGenerado = new StringBuilder("Error generando el archivo, la tarifa del empleado ").append(lMapaValoresExcel.get("2-4")).append(" esta vacia").toString();
							return reporteGenerado;
						}
					}

				}else if(lEstructura.getIdCampo().equals("2-47") || lEstructura.getIdCampo().equals("2-55") || lEstructura.getIdCampo().equals("2-63") || lEstructura.getIdCampo().equals("2-65")){
					
					if(subsistema.equals("AFP") || subsistema.equals("FSP")){
						lMapaValoresExcel.put("2-47", celda.toString());
	
					}else if(subsistema.equals("EPS")){
						lMapaValoresExcel.put("2-55", celda.toString());
	
					}else if(subsistema.equals("ARL")){
						lMapaValoresExcel.put("2-63", celda.toString());
	
					}else if(subsistema.equals("CCF")){
						lMapaValoresExcel.put("2-65", celda.toString());
					}

				}
				else{
					lMapaValoresExcel.put(lEstructura.getIdCampo(), celda.toString().toUpperCase().trim());
				}
				
			}else if(tipoIdeBusqueda.equals("ALL")){
				
				//Se marca el campo 2-28 con X cuando hay valor en 2-48 o 2-49
				if(lEstructura.getIdCampo().equals("2-48") || lEstructura.getIdCampo().equals("2-49")){
					// A positive value in 2-48 or 2-49 sets 2-28 to "X"; the value itself is still
					// stored below.
					long valor = getLongValue(celda.toString());

					if(valor>0){ 
						lMapaValoresExcel.put("2-28", "X");
					}
				}

				lMapaValoresExcel.put(lEstructura.getIdCampo(), celda.toString().toUpperCase().trim());

			}else{
				// Own layouts for planillas other than X store the cell text upper-cased and
				// trimmed.
				lMapaValoresExcel.put(lEstructura.getIdCampo(), celda.toString().toUpperCase().trim());
			}
		}
		else if(lEstructura.getValorPosible()!=null){
			// Only a missing cell falls back to valorPosible; a present but empty cell stores "".
			lMapaValoresExcel.put(lEstructura.getIdCampo(), lEstructura.getValorPosible().toUpperCase().trim());
		}
	
		return reporteGenerado;
	}
    
    /** Obtiene el periodo (anio actual-mes) a partir del nombre del mes
     * 
     * @pValor mes de forma alfabetica
     * @return devuelve el periodo en formato anio-mes
     */
    private String obtenerPeriodo(String pValor)
    {
        // Accepts Spanish month names or their three-letter forms and takes the year from the
        // system clock, e.g. "MARZO" gives "<current year>-03". An unknown name yields "<year>-"
        // with no month.
        String mesNumero="";
        String periodo="";
        int ano=0;
        Calendar calendar = null;
        
        try{
            if(pValor.equalsIgnoreCase("ENERO") || pValor.equalsIgnoreCase("ENE"))
                mesNumero = "01";
            else if(pValor.equalsIgnoreCase("FEBRERO") || pValor.equalsIgnoreCase("FEB"))
                mesNumero = "02";
            else if(pValor.equalsIgnoreCase("MARZO") || pValor.equalsIgnoreCase("MAR"))
                mesNumero = "03";
            else if(pValor.equalsIgnoreCase("ABRIL") || pValor.equalsIgnoreCase("ABR"))
                mesNumero = "04";
            else if(pValor.equalsIgnoreCase("MAYO") || pValor.equalsIgnoreCase("MAY"))
                mesNumero = "05";
            else if(pValor.equalsIgnoreCase("JUNIO") || pValor.equalsIgnoreCase("JUN"))
                mesNumero = "06";
            else if(pValor.equalsIgnoreCase("JULIO") || pValor.equalsIgnoreCase("JUL"))
                mesNumero = "07";
            else if(pValor.equalsIgnoreCase("AGOSTO") || pValor.equalsIgnoreCase("AGO"))
                mesNumero = "08";
            else if(pValor.equalsIgnoreCase("SEPTIEMBRE") || pValor.equalsIgnoreCase("SEP"))
                mesNumero = "09";
            else if(pValor.equalsIgnoreCase("OCTUBRE") || pValor.equalsIgnoreCase("OCT"))
                mesNumero = "10";
            else if(pValor.equalsIgnoreCase("NOVIEMBRE") || pValor.equalsIgnoreCase("NOV"))
                mesNumero = "11";
            else if(pValor.equalsIgnoreCase("DICIEMBRE") || pValor.equalsIgnoreCase("DIC"))
                mesNumero = "12";
       
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            ano=calendar.get(Calendar.YEAR);
            periodo+= ano + "-" + mesNumero;
            
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return periodo;
    }//fin obtenerPeriodo
    
    /**Obtiene el numero decimal del mes
     * @pValor mes de forma alfabetica
     * @return devuelve el numero del mes
     */
    private int obtenerMesValido(String mes) {
        // Accepts Spanish and English three-letter abbreviations, ignoring case; anything else
        // gives 0.
        int mesNumero = 0;

        try {
            if (mes.equalsIgnoreCase("ENE") || mes.equalsIgnoreCase("JAN"))
                mesNumero = 1;
            else if (mes.equalsIgnoreCase("FEB"))
                mesNumero = 2;
            else if (mes.equalsIgnoreCase("MAR"))
                mesNumero = 3;
            else if (mes.equalsIgnoreCase("ABR") || mes.equalsIgnoreCase("APR"))
                mesNumero = 4;
            else if (mes.equalsIgnoreCase("MAY"))
                mesNumero = 5;
            else if (mes.equalsIgnoreCase("JUN"))
                mesNumero = 6;
            else if (mes.equalsIgnoreCase("JUL"))
                mesNumero = 7;
            else if (mes.equalsIgnoreCase("AGO") || mes.equalsIgnoreCase("AUG"))
                mesNumero = 8;
            else if (mes.equalsIgnoreCase("SEP"))
                mesNumero = 9;
            else if (mes.equalsIgnoreCase("OCT"))
                mesNumero = 10;
            else if (mes.equalsIgnoreCase("NOV"))
                mesNumero = 11;
            else if (mes.equalsIgnoreCase("DIC") || mes.equalsIgnoreCase("DEC"))
                mesNumero = 12;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mesNumero;
    }//fin obtenerMes
	
    /**Obtiene una fecha valida para el Excel
    * @param pValor, fecha en formato 17-Apr-14
    **/
   private String obtenerFechaValida(String pValor){

       // Text that already parses as yyyy-MM-dd is returned unchanged; any other text goes through
       // the day-month-year path below.
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
       String valorValido = pValor;

       try {
           sdf.parse(pValor);

       } catch (Exception e) {
    	   
           // Si no, día-mes-año separados por "-", como escribe POI una celda de fecha. Por
           // ejemplo, "17-ABR-2014", "17-ABR.-14" (locale español) y "17-APR-14" dan "2014-04-17":
           // del mes se toman las tres primeras letras y un año de dos dígitos es del siglo actual.
           String[] fechaAr = pValor.split("-");
           // Only the date part is formatted, so the current time of day kept by the Calendar does
           // not matter.
           Calendar c = Calendar.getInstance();
           
           int ano = fechaAr[2].length() == 2 ? 2000 + Integer.valueOf(fechaAr[2]) : Integer.valueOf(fechaAr[2]);
           int mes = obtenerMesValido(fechaAr[1].substring(0, 3));
           int dia = Integer.valueOf(fechaAr[0]);
           // Calendar months are 0-based, hence mes-1. Because Calendar is lenient by default, an
           // unknown month (0) rolls back to December of the previous year.
           c.set(ano, mes-1, dia);
           valorValido = sdf.format(c.getTime()); 
       }

       return valorValido;
   }
   
   /**
    * Reemplaza tildes por letra
    * @param cadena
    * @return
    */
   private static final String limpiarTildes(String cadena) {
       // Replaces accented letters with plain ones before names are split. These patterns hold no
       // regex metacharacters, so replaceAll acts as a literal replacement.
       if (cadena == null)
           return "";

       String nuevaCadena = cadena;
       nuevaCadena = nuevaCadena.replaceAll("Á", "A");
       nuevaCadena = nuevaCadena.replaceAll("À", "A");
       nuevaCadena = nuevaCadena.replaceAll("Ä", "A");
       nuevaCadena = nuevaCadena.replaceAll("Â", "A");
       nuevaCadena = nuevaCadena.replaceAll("Ã", "A");
       nuevaCadena = nuevaCadena.replaceAll("Å", "A");

       nuevaCadena = nuevaCadena.replaceAll("á", "a");
       nuevaCadena = nuevaCadena.replaceAll("à", "a");
       nuevaCadena = nuevaCadena.replaceAll("â", "a");
       nuevaCadena = nuevaCadena.replaceAll("ä", "a");
       nuevaCadena = nuevaCadena.replaceAll("ª", "a");
       nuevaCadena = nuevaCadena.replaceAll("ã", "a");
       nuevaCadena = nuevaCadena.replaceAll("å", "a");

       // Éé
       nuevaCadena = nuevaCadena.replaceAll("é", "e");
       nuevaCadena = nuevaCadena.replaceAll("è", "e");
       nuevaCadena = nuevaCadena.replaceAll("ê", "e");
       nuevaCadena = nuevaCadena.replaceAll("ë", "e");
       nuevaCadena = nuevaCadena.replaceAll("É", "E");
       nuevaCadena = nuevaCadena.replaceAll("È", "E");
       nuevaCadena = nuevaCadena.replaceAll("Ê", "E");
       nuevaCadena = nuevaCadena.replaceAll("Ë", "E");

       // Íí                
       nuevaCadena = nuevaCadena.replaceAll("í", "i");
       nuevaCadena = nuevaCadena.replaceAll("ì", "i");
       nuevaCadena = nuevaCadena.replaceAll("î", "i");
       nuevaCadena = nuevaCadena.replaceAll("ï", "i");
       nuevaCadena = nuevaCadena.replaceAll("Í", "I");
       nuevaCadena = nuevaCadena.replaceAll("Ì", "I");
       nuevaCadena = nuevaCadena.replaceAll("Î", "I");
       nuevaCadena = nuevaCadena.replaceAll("Ï", "I");

       nuevaCadena = nuevaCadena.replaceAll("ó", "o");
       nuevaCadena = nuevaCadena.replaceAll("ò", "o");
       nuevaCadena = nuevaCadena.replaceAll("ô", "o");
       nuevaCadena = nuevaCadena.replaceAll("õ", "o");
       nuevaCadena = nuevaCadena.replaceAll("ö", "o");
       nuevaCadena = nuevaCadena.replaceAll("Ó", "O");
       nuevaCadena = nuevaCadena.replaceAll("Ò", "O");
       nuevaCadena = nuevaCadena.replaceAll("Ô", "O");
       nuevaCadena = nuevaCadena.replaceAll("Ö", "O");
       nuevaCadena = nuevaCadena.replaceAll("Õ", "O");

       // Uu
       nuevaCadena = nuevaCadena.replaceAll("ú", "u");
       nuevaCadena = nuevaCadena.replaceAll("ù", "u");
       nuevaCadena = nuevaCadena.replaceAll("û", "u");
       nuevaCadena = nuevaCadena.replaceAll("ü", "u");
       nuevaCadena = nuevaCadena.replaceAll("Ú", "u");
       nuevaCadena = nuevaCadena.replaceAll("Ù", "u");
       nuevaCadena = nuevaCadena.replaceAll("Û", "u");
       nuevaCadena = nuevaCadena.replaceAll("Ü", "u");

       // Ññ
       nuevaCadena = nuevaCadena.replaceAll("Ñ", "N");
       nuevaCadena = nuevaCadena.replaceAll("ñ", "n");
       nuevaCadena = nuevaCadena.replaceAll("¥", "N");

       // Yy
       nuevaCadena = nuevaCadena.replaceAll("Ý", "Y");
       nuevaCadena = nuevaCadena.replaceAll("Ỳ", "Y");
       nuevaCadena = nuevaCadena.replaceAll("Ŷ", "Y");
       nuevaCadena = nuevaCadena.replaceAll("Ÿ", "Y");
       nuevaCadena = nuevaCadena.replaceAll("ý", "y");
       nuevaCadena = nuevaCadena.replaceAll("ỳ", "y");
       nuevaCadena = nuevaCadena.replaceAll("ŷ", "y");
       nuevaCadena = nuevaCadena.replaceAll("ÿ", "y");

       // Cç
       nuevaCadena = nuevaCadena.replaceAll("Ç", "C");
       nuevaCadena = nuevaCadena.replaceAll("Ḉ", "C");
       nuevaCadena = nuevaCadena.replaceAll("ç", "c");
       nuevaCadena = nuevaCadena.replaceAll("ḉ", "c");
       
       return nuevaCadena;
   }
   
   /**
    * Returns the value of numeric text formatted through FORMATO_ENTERO; null, empty or unparsable
    * text returns 0.
    */
   private long getLongValue(String valor){
	   
	   long longValue=0;
	   
       try{
           if (valor != null && !valor.isEmpty()) {
        	   NumberFormat formatter = new DecimalFormat(Constantes.FORMATO_ENTERO);
               longValue = Long.valueOf(formatter.format(new Double(valor)));
           }
           
       }catch (Exception e){
    	   longValue=0;
       }
       
       return longValue;
   }
}//Fin class
